package businesstrip

import app.maintenance.DialogHost
import java.time.LocalDate
import java.time.LocalTime
import pl.calnenex.carsharing.data.api.zendaVex.CarOffer

/**
 * The business-trip screens' contract: the plan-ride presenter builds the duration text, and
 * BusinessTripActivity (ProjectView) is what its presenter (ProjectPresenter) drives as the trip's
 * steps go by.
 */
interface BusinessTripContract {

    fun buildDurationText(startDate: LocalDate, endDate: LocalDate, startTime: LocalTime, endTime: LocalTime): String

    /**
     * One call per business-trip step; the loader, dialogs and messages come from DialogHost.
     */
    interface ProjectView : DialogHost {
        fun refreshOffers()
        fun showCarOffer(selectedCar: CarOffer)
        fun setFilterState(isSorting: Boolean, isTimeSorting: Boolean, isChargesFiltering: Boolean)
        fun setButtonsEnabled(internalFlow: Boolean, editingFlow: Boolean)
        fun setRefreshEnabled(isSorting: Boolean, isTimeSorting: Boolean)
        fun showMessage(id: Int)
        fun showErrorDialog()
        fun navigateBack()
        fun clearOffers()
        fun hideEmptyState()
    }

    /** What BusinessTripActivity's presenter is to the activity. */
    interface ProjectPresenter
}
