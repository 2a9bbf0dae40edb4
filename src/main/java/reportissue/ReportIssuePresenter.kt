package reportissue

import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeData
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.util.api.file.FileRequestImpl
import pl.calnenex.carsharing.util.api.reportIssue.ReportIssueRequestImpl

/**
 * Presenter of the report-an-issue form: holds the fault types loaded for the spinner and the
 * selected one. The fragment runs the requests through dataSource and photoRepository.
 */
class ReportIssuePresenter @Inject constructor(
    val dataSource: ReportIssueRequestImpl,
    val photoRepository: FileRequestImpl,
    val resourceProvider: ResourceProvider
) : LegacyBasePresenter<ReportIssueCallbacks, ReportIssueView>() {

    /**
     * The types last loaded, kept even while no view is attached.
     */
    var faultTypes: List<FaultTypeData> = emptyList()

    /**
     * The spinner item picked by the user; null until a type is selected.
     */
    var selectedFaultType: Int? = null

    /**
     * The photos added to the report, as the photo view last listed them.
     */
    var photos: ArrayList<PhotoObject> = ArrayList()

    /**
     * The description typed so far; sending rejects it when it is null or empty.
     */
    var description: String? = null

    /** The id of the picked fault type; -1 while none is picked. */
    val faultTypeId: Int
        get() = selectedFaultType ?: -1

    /** The requests of the form, as the send action names them. */
    val reportLogic: ReportIssueRequestImpl
        get() = dataSource
}
