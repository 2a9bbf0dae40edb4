/*
 * Starts a photo upload from the rental bottom sheet. It finds the fragment tagged
 * CarRentalBottomSheetFragment, clears the view's error, and hands the upload to RxUtils.track
 * with the presenter's disposables.
 */
package app.callbacks

import app.pro.consumption.CarRentalFragment
import app.pro.consumption.RentalPresenter
import app.pro.consumption.EndRentalHandler
import app.pro.consumption.FileUploadedHandler
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.ui.main.MainActivity
import rx.RxUtils

class PhotoUploadAction(val activity: MainActivity) : (PhotoObject) -> Unit {

    /**
     * Does nothing when no fragment has that tag or it isn't a CarRentalFragment. A presenter that
     * isn't a RentalPresenter throws ClassCastException.
     */
    override fun invoke(photo: PhotoObject) {
        (activity.supportFragmentManager.findFragmentByTag("CarRentalBottomSheetFragment") as? CarRentalFragment)?.let { sheet ->
            sheet.mPresenter.let { presenter ->
                (presenter as RentalPresenter).run {
                    view?.clearError()
                    // Both handlers receive the presenter itself.
                    RxUtils.track(fileRequest.uploadPhotos(photo.path, view, FileUploadedHandler(this), EndRentalHandler(this)), disposables)
                }
            }
        }
    }
}
