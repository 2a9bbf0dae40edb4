/*
 * Runs as the permission-granted callback of showFilePicker. It launches a GET_CONTENT picker
 * limited to openable PDF files and passes the result to UploadFileResultHandler for this
 * fragment.
 */
package app.drivinglicence

import android.content.Intent
import app.carsharing.support.launchForResult
import app.contracts.DocumentResultContract

class OpenPdfPickerAction(private val fragment: FillDrivingLicenceFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            val intent = Intent()
                .setType("application/pdf")
                .setAction(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)

            launchForResult(intent, contract = DocumentResultContract(), onBack = UploadFileResultHandler(fragment))
        }
    }
}
