package maintenance

import app.errormap.Failure
import app.errormap.PriceState
import app.errormap.ReservationFailureCategory
import app.callbacks.FailureEvent
import rx.RxUtils
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.ClosingError
import pl.calnenex.carsharing.data.common.MaintenanceComment
import pl.calnenex.carsharing.data.common.MaintenanceData
import pl.calnenex.carsharing.data.common.MaintenanceItem
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic
import pl.express.traficar.R

class CarMaintenancePresenter @Inject constructor(
        val carMaintenanceLogic: CarMaintenanceLogic,
        val rentalLogic: ReservationManager,
        val resourceProvider: ResourceProvider)
    : ScreenPresenter<MaintenanceView, MaintenanceCancelListener>(), CommentListener {
    /**
     * Index into items used by PhotoCountCheckAction; it must stay within the list's bounds.
     */
    var selectedIndex = 0
    var maintenanceIndex = 0
    var rentalElapsedMillis: Long = 0
    var maintenanceComment = MaintenanceComment()
    /**
     * The photo actions replace entries with copies to change selection, rather than mutating an
     * item.
     */
    val items = ArrayList<MaintenanceItem>()

    /**
     * Keeps the latest comment in memory as well as handing it to the logic.
     */
    override fun onCommentSaved(maintenanceComment: MaintenanceComment) {
        this.maintenanceComment = maintenanceComment
        carMaintenanceLogic.saveMaintenanceComment(this.maintenanceComment)
    }

    fun closeRental(ignoreErrors: Boolean) {
        view?.showRetry()
        view?.showEmpty()
        RxUtils.addTo(rentalLogic
                .endScooterRental(view, ignoreErrors, null, {
                    // On success the maintenance entry is removed before the flow ends and vehicle
                    // info is shown.
                    carMaintenanceLogic.removeMaintenance(maintenanceIndex)
                    view?.hideProgress()
                    view?.finishFlow()
                    view?.showVehicleInfo(rentalLogic.reservation?.rmsReservationId,
                            rentalLogic.reservation?.reservedCar?.vehicleType)
                }, { category ->
                    view?.hideProgress()
                    view?.finishFlow()
                    // Exact categories are matched before the type checks; any unmatched category
                    // becomes a generic failure.
                    when {
                        category == ReservationFailureCategory.WrongReservationStatus -> rentalLogic.reset()
                        category == ReservationFailureCategory.WrongArea -> view?.showClosingError(CarClosingError(listOf(ClosingError.WRONG_AREA)))
                        category == ReservationFailureCategory.DisabledArea -> view?.showClosingError(CarClosingError(listOf(ClosingError.DISABLE_AREA)))
                        category is ReservationFailureCategory.CarClosingFailed -> view?.showClosingError(category.error)
                        category is PriceState -> view?.showPricing(category.price)
                        else -> view?.postEvent(FailureEvent(category))
                    }
                }), disposables)
    }

    fun updateCounter() {
        // Completion needs every item selected: 2 of 5 gives false, and an empty list gives 0 of
        // 0, which is true.
        val drops = items.filter { item -> item.isSelected }
        view?.showPhotoState(resourceProvider.getFormattedString(R.string.car_maintenance_counter,
                drops.size, items.size), drops.size == items.size)
    }

    /**
     * Opens the comment dialog with the comment and price held so far; a missing price shows as
     * an empty field.
     */
    fun onCommentClicked() {
        view?.showCommentAndPricing(maintenanceComment.comment, maintenanceComment.pricing?.toString() ?: "")
    }

    /**
     * Takes the loaded maintenance: its id, comment and items replace what was held, and the list
     * and counter are shown again.
     */
    fun getMaintenanceDataHandler(): (MaintenanceData) -> Unit = { data ->
        maintenanceIndex = data.maintenanceId
        maintenanceComment = data.maintenanceComment
        items.clear()
        items.addAll(data.maintenanceItems)
        view?.showMaintenanceItems(items)
        updateCounter()
    }

    /**
     * After a photo of the item at itemIndex is deleted: the row is redrawn and the item loses its
     * selection when it falls below the required photos.
     */
    fun makeDeletePhotoAction(itemIndex: Int): () -> Unit = ResetPhotoCountAction(this, itemIndex)

    /**
     * A failed photo request only shows messageRes; the list stays as it was.
     */
    fun makeResponseHandler(messageRes: Int = R.string.car_maintenance_photo_delete_error): (Failure) -> Unit = {
        view?.showWarningRes(messageRes)
    }
}
