/*
 * Receives the outcome of picking a file. On success it copies the Uri into internal storage and
 * uploads the copy; on failure it shows a short error toast from the fragment.
 */
package app.drivinglicence

import android.net.Uri
import io.reactivex.rxjava3.kotlin.addTo
import app.carsharing.support.showShortToast
import app.errormap.FailureKind
import pl.calnenex.carsharing.data.common.Either
import pl.express.traficar.R

class UploadFileResultHandler(
    private val presenter: FillDrivingLicenceFragment
) : (Either<FailureKind, Uri>) -> Unit {
    override fun invoke(state: Either<FailureKind, Uri>) {
        when (state) {
            is Either.Right -> {
                // The constructor's presenter is the fragment, and its own presenter field is the
                // DrivingLicensePresenter used below.
                val drivingPresenter = presenter.presenter
                val filePath = drivingPresenter.fileManager.copyUriToInternalStorage(state.b)
                // By their parameter types, FileIdUpdateHandler takes the UploadFileResponse and
                // VehicleInfoHandler type 0 takes a Failure. The returned subscription is added to
                // the presenter's disposables.
                drivingPresenter.fileRequest.uploadFile(
                        filePath,
                        drivingPresenter.view,
                        FileIdUpdateHandler(drivingPresenter),
                        VehicleInfoHandler(drivingPresenter, 0)
                    ).addTo(drivingPresenter.disposables)
            }
            is Either.Left -> {
                presenter.showShortToast(R.string.error_something_went_wrong)
            }
        }
    }
}
