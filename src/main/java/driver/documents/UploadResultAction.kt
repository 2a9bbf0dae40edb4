/*
 * Handles the document picker result. On success, the picked URI is copied to internal storage and
 * uploaded, and the subscription is added to the presenter's disposables; on failure, a short
 * error toast is shown.
 */
package driver.documents

import android.net.Uri
import app.callbacks.MemberCodeUploadHandler
import app.carsharing.support.showShortToast
import app.errormap.FailureKind
import pl.calnenex.carsharing.data.common.Either
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class UploadResultAction(private val fragment: FillDataDialog) : (Either<FailureKind, Uri>) -> Unit {

    override fun invoke(result: Either<FailureKind, Uri>) {
        when (result) {
            is Either.Right -> {
                val uri = result.b

                with(fragment.presenter) {
                    val file = fileManager.copyUriToInternalStorage(uri)

                    // Success goes to a MemberCodeUploadHandler built with the presenter and 1,
                    // and failure goes to UploadErrorAction.
                    fileRequest.uploadFile(
                        file,
                        view,
                        MemberCodeUploadHandler(this, 1),
                        UploadErrorAction(this)
                    )
                        .addTo(disposables)
                }
            }
            is Either.Left -> {
                val failure = result.a

                fragment.showShortToast(R.string.error_something_went_wrong)
            }
        }
    }
}
