/*
 * Handles the camera result for one fault: on success it attaches the photo to that fault in the
 * repository and redraws the list from the repository's updated summary faults.
 */
package fault.summary

import app.errormap.FailureKind
import pl.calnenex.carsharing.data.api.fault.SummaryFault
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.PhotoObject

class PhotoUploadCallback(
    private val fragment: SummaryProblemFragment,
    private val fault: SummaryFault
) : (Either<FailureKind, PhotoObject>) -> Unit {

    override fun invoke(result: Either<FailureKind, PhotoObject>) {
        when (result) {
            is Either.Right -> {
                val photoObject = result.b
                // This cast throws ClassCastException if the fragment's presenter is a different
                // SummaryPresenter implementation.
                val presenter = fragment.presenter as SummaryProblemPresenter

                presenter.faultLogic.attachPhoto(photoObject, fault)
                // The list is read again after attaching, so the redrawn items include the new
                // photo.
                val updatedFaults = presenter.faultLogic.getSummaryFaults()
                presenter.view?.showSummaryFaults(updatedFaults)
            }

            is Either.Left -> {
                val kind = result.a
                // Handle error if needed
            }
        }
    }
}
