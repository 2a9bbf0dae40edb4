/*
 * Kind 0 needs a MainActivity whose presenter is a MainPresenter. Any other kind needs a
 * MaintenanceAbandonPresenter and ignores the data.
 */
package app.callbacks

import app.format.PhotoConverter
import maintenance.abandon.MaintenanceAbandonPresenter
import rx.RxUtils
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.main.MainPresenter

/** Passes a converted photo to the account logic, or hides the abandon screen's dialog. */
class PhotoUploadHandler(val activity: Any, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(data: Any) {
        when(kind) {
            0 -> {
                val photo = data as PhotoObject
                ((activity as MainActivity).presenter as MainPresenter).apply {
                    // The photo is read from its path and encoded to Base64 JPEG before upload.
                    val base64 = PhotoConverter.toBase64Jpeg(photo.path)
                    // The presenter's view and a RetryReservationAction go along with the upload,
                    // and the returned subscription is registered in the presenter's disposables.
                    RxUtils.addTo(accountLogic.uploadDrivingLicense(base64, view, RetryReservationAction(this)), disposables)
                }
            }

            else -> {
                val presenter = activity as MaintenanceAbandonPresenter
                presenter.view?.dismissIfShowing()
            }
        }

    }
}
