/*
 * Callback chosen by actionType whose result is returned as Any: 1 returns the result of its call,
 * and 0, 2 and other values return Unit.
 */
package app.map

import cleandescription.CleanDescriptionPresenter
import app.errormap.Failure
import app.invoice.CollectiveInvoiceFragment
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class MultiActionCallback(private val target: Any, private val actionType: Int) :
        (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any =
        when (actionType) {
            0 -> {
                (target as MapFragment).mPresenter.onPermissionsResult(p1 as Map<String, Boolean>, false)
                Unit
            }
            1 -> rc.t_2((target as oc.e0_2).b, p1 as nd.c_2)
            2 -> {
                val enabled = p1 as Boolean
                val presenter = (target as CollectiveInvoiceFragment).screenPresenter
                // copy replaces the first constructor property of the invoice state with the new
                // flag.
                val state = presenter.invoiceState.copy(enabled)
                // The new state is stored on the presenter before it is passed to stateSubject.i.
                presenter.invoiceState = state
                presenter.stateSubject.i(state)
                // Only turning the collective invoice off notifies the view.
                if (!enabled) {
                    presenter.view?.onCollectiveInvoiceDisabled()
                }
                Unit
            }
            else -> {
                // The failure is only type-checked; any failure finishes the clean description
                // view.
                p1 as Failure
                (target as CleanDescriptionPresenter).view?.notifyFinished()
                Unit
            }
        }
}
