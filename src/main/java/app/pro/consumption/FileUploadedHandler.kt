/*
 * When an upload succeeds, the main screen resets, the uploaded file's id goes into a new end
 * request, animation is turned on and the rental ends.
 */
package app.pro.consumption

import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse
import pl.calnenex.carsharing.ui.main.MainAction

class FileUploadedHandler(
    private val presenter: RentalPresenter
) : (UploadFileResponse) -> Unit {
    override fun invoke(data: UploadFileResponse) {
        presenter.view?.sendAction(MainAction.Reset)
        // This must come before endRental, which reads this request for scooters.
        presenter.scooterRentalRequest = EndScooterRentalRequest(data.fileId)
        presenter.config.setAnimated(true)
        presenter.endRental(true)
    }
}
