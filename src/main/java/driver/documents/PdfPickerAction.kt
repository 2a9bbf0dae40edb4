/*
 * Launches the system content picker for openable PDF documents and stores the launcher on the
 * fragment, with UploadResultAction handling the result.
 */
package driver.documents

import android.content.Intent
import app.carsharing.support.launchForResult
import app.contracts.DocumentResultContract

class PdfPickerAction(private val fragment: FillDataDialog) : () -> Unit {

    override fun invoke() {
        val intent = Intent()
            .setType("application/pdf")
            .setAction(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)

        fragment.documentLauncher = launchForResult(fragment, intent, DocumentResultContract(), UploadResultAction(fragment))
    }
}
