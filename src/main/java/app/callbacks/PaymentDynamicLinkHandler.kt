/*
 * Dispatches a callback value by the kind given at construction. Kind 0 shows a payment status on
 * a MainPresenter. Kind 1 splits an Either between ShowPreauthResult and ScanResultHandler on a
 * MainView and then dismisses its loader. Kind 2 turns Firebase dynamic link data into a
 * DynamicLinkItem for a listener, and other kinds end a CarMaintenancePresenter flow with a
 * warning.
 */
package app.callbacks

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import dynamiclinks.DynamicLinkResolver
import app.errormap.Failure
import app.seltevel.CarMaintenancePresenter
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.data.common.onFailure
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.ui.main.MainPresenter
import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem
import pl.express.traficar.R
import app.callbacks.MainView
import preauth.ShowPreauthResult

class PaymentDynamicLinkHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as PaymentStatusResponse
                val presenter = (target as MainPresenter)
                presenter.view?.showPaymentStatus(response)
            }
            1 -> {
                val either = value as Either<*, *>
                either.onSuccess(ShowPreauthResult(target as MainView))
                either.onFailure(ScanResultHandler(target as MainView, 1))
                (target as MainView).dismissLoader()
            }
            2 -> {
                val data = value as PendingDynamicLinkData?
                val listener = target as DynamicLinkResolver.DynamicLinkListener
                // Even with no link data the listener still gets an item with both fields null and
                // then onDone, so kind 2 always makes both calls in this order.
                if (data == null) {
                    listener.onLink(DynamicLinkItem(null, null))
                    listener.onDone()
                } else {
                    // Path segment 2 becomes the first field and segment 0 the second, and a
                    // missing segment gives null. For example, path /a/b yields (null, "a"). A
                    // null link or null segments fall back to both fields null.
                    val item = data.link?.pathSegments?.let { segments ->
                        DynamicLinkItem(
                            segments.getOrNull(2),
                            segments.getOrNull(0),
                        )
                    } ?: DynamicLinkItem(null, null)
                    listener.onLink(item)
                    listener.onDone()
                }
            }
            else -> {
                value as Failure
                val presenter = target as CarMaintenancePresenter
                presenter.view?.finishFlow()
                presenter.view?.showWarningRes(R.string.driver_cancel_reservation_error)
            }
        }
    }
}
