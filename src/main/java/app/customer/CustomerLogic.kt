package app.customer

import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.customerService.HelpOption

/**
 * Customer-service calls used by the help screens: the list of help options and the report of a
 * chosen option (with the id of an uploaded photo, if any).
 */
interface CustomerLogic {
    fun loadHelpOptions(
        view: DialogHost?,
        onSuccess: (List<HelpOption>) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable

    fun submitHelpReport(
        helpOptionId: String,
        helpPhotoId: String?,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit
    ): Disposable
}
