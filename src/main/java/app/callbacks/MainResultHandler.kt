package app.callbacks

import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.onFailure
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.ui.main.MainActivity

class MainResultHandler(
    private val activity: MainActivity,
) : (Either<*, *>) -> Unit {

    override operator fun invoke(result: Either<*, *>) {
        result.onSuccess(PhotoUploadAction(activity))
        result.onFailure(EndRentalSheetHandler(activity, 0))
        // The loader is dismissed after both branches, whichever side the result holds.
        activity.loader?.dismiss()
    }
}
