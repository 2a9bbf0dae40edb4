/*
 * Holds the business-trip screen logic. handleEvent routes each BusinessTripEvent to one view call
 * or to cancelReservation, and cancelReservation runs the cancel flow through BusinessTripLogic.
 * The activity sets view and router in its init. Every view call is null-safe, so events that
 * arrive with no view attached do nothing.
 */
package pl.calnenex.carsharing.ui.businessTrip

import businesstrip.BusinessTripContract
import javax.inject.Inject
import app.businesstrip2.BusinessTripLogic
import app.maintenance.BasePresenter
import pl.express.traficar.R
import app.resources.ResourceProvider

class BusinessTripPresenter @Inject constructor(
  private val businessTripLogic: BusinessTripLogic,
  private val resourceProvider: ResourceProvider,
) : BasePresenter<BusinessTripContract.ProjectView, Any>(),
  BusinessTripContract.ProjectPresenter {

  /**
   * Shows the loader, then hands the id, the view and two callbacks to BusinessTripLogic. The
   * first callback shows a dialog whose positive click runs ReturnToActivityAction; the second
   * dismisses the loader and shows an error message.
   */
  fun cancelReservation(id: Int) {
    view?.showLoader(null, null)
    businessTripLogic.cancelBusinessTrip(
      id,
      view,
      {
        // On BusinessTripActivity, showProgress removes any open sheet before the dialog is shown;
        // the loader is left to ReturnToActivityAction's hideEmptyState.
        view?.showProgress()
        view?.showDialog(
          title = resourceProvider.getString(R.string.business_trip_cancel_dialog_title),
          message = resourceProvider.getString(R.string.business_trip_cancel_dialog_description),
          fullImageRes = R.drawable.ic_success_dialog,
          onPositiveClick = ReturnToActivityAction(this),
          subtitle = resourceProvider.getString(R.string.rv_finish_btn)
        )
      },
      {
        view?.dismissLoader()
        view?.showInfoRes(R.string.error_cancel_reservation)
      }
    )
  }

  fun handleEvent(event: BusinessTripEvent) {
    // CancelReservationEvent carries no id, so it cancels reservation 0; a real id arrives via
    // CancelSheetEvent, showMessage and the sheet's confirm button.
    when (event) {
      is BusinessTripEvent.TripCanceledEvent -> view?.refreshOffers()
      is BusinessTripEvent.CarDetailsEvent -> view?.showCarOffer(event.selectedCar)
      is BusinessTripEvent.OrderSummaryEvent -> view?.setFilterState(
        event.isSorting,
        event.isTimeSorting,
        event.isChargesFiltering
      )
      is BusinessTripEvent.PeriodPickerEvent -> view?.setButtonsEnabled(
        event.internalFlow,
        event.editingFlow
      )
      is BusinessTripEvent.DestinationEvent -> view?.setRefreshEnabled(
        event.isSorting,
        event.isTimeSorting
      )
      is BusinessTripEvent.CancelSheetEvent -> view?.showMessage(event.index)
      is BusinessTripEvent.CancelReservationEvent -> cancelReservation(0)
      BusinessTripEvent.DismissEvent -> view?.showProgress()
      BusinessTripEvent.PlanRideEvent -> view?.showErrorDialog()
      BusinessTripEvent.TripTypeEvent -> view?.hideProgress()
      BusinessTripEvent.BusinessTripsEvent -> view?.navigateBack()
      BusinessTripEvent.LocalPlaceEvent -> view?.showEmptyState()
      BusinessTripEvent.InfoEvent -> view?.clearOffers()
      BusinessTripEvent.BackEvent -> view?.hideEmptyState()
    }
  }
}
