/*
 * Handles the submit click of the business trip form. It copies the two text inputs into the
 * presenter's trip logic and then takes one of three paths. If a justification is already set, it
 * sends an order summary event. If the plan is not valid, it submits the trip. Otherwise it builds
 * a request from the stored dates and updates the selected item. Both network paths show a loader
 * first and add their subscription to the presenter's disposables.
 */
package app.ui.views

import android.view.View
import app.maintenance.DialogHost
import callbacks.ErrorCallback
import callbacks.SuccessCallback
import app.ui.binding.ListScreenBinding
import handlers.FailureHandler
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import rx.RxUtils

class BusinessTripSubmitClickListener(
    private val owner: TripDestinationFragment,
    private val binding: ListScreenBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = owner
        val binding = binding

        val presenter = fragment.presenter as BusinessTripPresenter
        val destination = binding.firstInput.text.toString()
        val justification = binding.secondInput.text.toString()
        val logic = presenter.businessTripLogic
        // The inputs are saved before the branch, so the request built below reads the text just
        // typed.
        logic.setDestination(destination)
        logic.setJustification(justification)

        val presenter2 = fragment.presenter as BusinessTripPresenter
        when {
            presenter2.isJustificationSet -> {
                // durationType 0 gives isBusinessPlan = false; any other value, for example 1,
                // gives true.
                val isBusinessPlan = presenter2.durationType != 0
                (presenter2.view as PricePackageView?)?.handleEvent(
                    BusinessTripEvent.OrderSummaryEvent(isBusinessPlan, false, false)
                )
            }
            !presenter2.isPlanValid -> {
                val tripLogic = presenter2.businessTripLogic
                (presenter2.view as DialogHost?)?.showLoader(null, null)
                RxUtils.subscribe(
                    tripLogic.submit(presenter2.view, false, SuccessCallback(presenter2, 2), FailureHandler(presenter2, 1)),
                    presenter2.disposables,
                )
            }
            else -> {
                val logic2 = presenter2.businessTripLogic
                // This branch requires both dates to be set, because the !! operators throw on
                // null.
                val submitRequest = BusinessTripRequest(
                    logic2.startDate()!!,
                    logic2.endDate()!!,
                    logic2.destination(),
                    logic2.justification(),
                )

                // The loader and the update request come only when an item is selected; its id
                // names the trip to update.
                val item = logic2.selectedItem()
                if (item != null) {
                    (presenter2.view as DialogHost?)?.showLoader(null, null)
                    val id = item.id
                    val viewHost = presenter2.view
                    RxUtils.subscribe(
                        logic2.updateBusinessTrip(
                            submitRequest,
                            id,
                            viewHost,
                            PassengerActionsListener(presenter2),
                            ErrorCallback(presenter2, 2),
                        ),
                        presenter2.disposables,
                    )
                }
            }
        }
    }
}
