/*
 * Handles a photo result on MainActivity. A success goes to PhotoUploadAction, and a failure goes
 * to EndRentalSheetHandler kind 0, which re-enables the end-rental sheet buttons.
 */
package app.callbacks

import app.errormap.FailureKind
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.onFailure
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.ui.main.MainActivity

class MainResultHandler(
    private val activity: MainActivity,
) : (Either<FailureKind, PhotoObject>) -> Unit {

    override operator fun invoke(result: Either<FailureKind, PhotoObject>) {
        result.onSuccess(PhotoUploadAction(activity))
        result.onFailure(EndRentalSheetHandler(activity, 0))
        // Runs after both branches, so the loader is dismissed whatever the result.
        activity.dismissLoader()
    }
}
