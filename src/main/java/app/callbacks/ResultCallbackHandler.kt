/*
 * Passes a successful photo result to PhotoUploadHandler kind 0 for upload. Afterwards it hides
 * the activity's loading indicator, if present.
 */
package app.callbacks

import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.ui.main.MainActivity

class ResultCallbackHandler(val activity: MainActivity) : Function1<Either<*, PhotoObject>, Unit> {
    override fun invoke(result: Either<*, PhotoObject>) {
        result.onSuccess(PhotoUploadHandler(activity, 0))
        // Runs after onSuccess returns; the failure side of the result is not inspected here.
        activity.loadingIndicator?.hide()
    }
}
