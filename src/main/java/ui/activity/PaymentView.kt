/*
 * Screen contract for the payment flow. Presenter handlers cast presenter.view to it, and it
 * extends DialogHost so it can be passed to DialogHost.showResultDialog.
 */
package ui.activity

import app.businesstrip3.CancelReservationAction
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.api.scheduleReservation.PreAuthorizationStatus

interface PaymentView : DialogHost {

    fun showLoading()

    fun showPreAuthorization(preAuthorizationStatus: PreAuthorizationStatus)

    /**
     * Takes a nullable map item, just as showPaymentStatus takes a nullable response.
     */
    fun showMapItem(mapItem: MapItem?)

    fun showHub(hubLocation: HubLocation)

    fun showPaymentStatus(paymentStatus: PaymentStatusResponse?)

    fun showMessage(message: String)

    fun showRetryButton()

    fun hideRetryButton()

    fun showError()

    fun refreshMap()

    fun showSheet(i: Int?, activeStatus: String, onSuccess: CancelReservationAction)

    fun dismissDialog()

    fun hideLoading()

    fun showSuccess()

    fun showRefresh()

    fun showCollectOrderNow(shapeId: Int?)

    /**
     * Every address part, including pin, may be null.
     */
    fun showAddress(street: String?, houseNumber: String?, postalCode: String?, city: String?, province: String?, pin: String?)

    fun showEmpty()

    fun showConfirmDialog(title: String, message: String, positiveLabel: String, actionConfirm: () -> Unit)

    fun showNoNetwork()

    /**
     * ViewCallbackAction calls this on the presenter's current view.
     */
    fun onRetry()

    fun showTitle(title: String?)
}
