package app.pro.consumption

import app.callbacks.FailureEvent
import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.BusinessTimeLeftObject
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType

/**
 * Screen contract driven by RentalPresenter, which calls it through a nullable view and skips
 * calls when no view is attached.
 */
interface RentalView: BottomSheetController, ScreenView2 {
    fun clearError()
    override fun hideLoading()
    fun setSuspended(suspended: Boolean)
    fun showMap()
    fun showTitle(title: String)
    fun showBalance(balance: Double)
    fun showRentalDetails(
        licencePlate: String,
        carModel: String,
        fuelLevel: String,
        status: String
    )
    fun showDuration(duration: String)
    /**
     * price may be null; the pair holds the button label and the title string resources.
     */
    fun showPriceDetails(hasActiveProgram: Pair<Int, Int>, price: Double?, services: List<SolveToServiceType>)
    fun showPrice(price: String)
    fun showAddress(address: String)
    fun showCarName(carName: String)
    fun showPlate(plate: String)
    fun showVehicleVin(vehicleVin: String)
    fun showRideError(carClosingError: CarClosingError)
    fun showSupport()
    fun showCarControls()
    fun setReservationActive(reservationActive: Boolean)
    fun showProgress3()
    override fun showLoading()
    fun showClosingError(carClosingError: CarClosingError)
    /**
     * closeAction runs when the user acts on the shown error.
     */
    fun showClosingErrorWithAction(carClosingError: CarClosingError, closeAction: () -> Unit)
    fun showScooterControls(suspended: Boolean)
    fun showBusinessTrip()
    fun showRideEnded()
    fun showRideSummary()
    /**
     * RentalPresenter passes 0 here after a rental ends successfully.
     */
    fun showPreparationTime(preparationTime: Int)
    fun showVehicleType(vehicleType: VehicleType)
    fun showBusinessTimeLeft(businessTimeLeft: BusinessTimeLeftObject?)
    fun setPrivateRentalAvailable(enabled: Boolean)
    fun showReservationStatus(reservationId: Long?, vehicleType: VehicleType)
    fun showError(message: String)
    override fun hideProgress()
    fun showRelocationPanel()
    fun hidePanel()
    /** The rented vehicle's type, which picks the panel the other calls update. */
    var vehicleType: VehicleType
    /** A ride error shown as information, without ending the rental. */
    fun showClosingErrorInfo(closingError: CarClosingError)
    /** The action buttons read "end rental" and the start-time info is hidden. */
    fun showEndRental()
    /** Enables the action button of the panel in use. */
    fun enableActionButton()
    /** A failure the main screen shows. */
    fun showFailure(event: FailureEvent) = postEvent(event)
}
