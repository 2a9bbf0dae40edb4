/*
 * Holds the help screen's state, which is shared with its fragment and the click and error
 * callbacks: the chosen help option, which gates opening the camera, and the file id from the last
 * successful upload.
 */
package app.help

import app.customer.CustomerLogic
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.util.api.file.FileRequestImpl

class SubmitHelpPresenter @Inject constructor(
    val customerLogic: CustomerLogic,
    val resProvider: ResourceProvider,
    val fileRequest: FileRequestImpl,
) : ScreenPresenter<SubmitHelpView, HelpOptionNavigator>() {

    var selectedHelpOption: HelpOption? = null
    var uploadedFileId: String? = null
}
