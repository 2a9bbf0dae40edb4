/*
 * Calls the given card listener with null on every click, whichever view was clicked.
 */
package ui.listeners

import android.view.View
import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.util.views.RemovablePaymentCardView

internal class RemovablePaymentCardListenerClick(private val listener: (Card?) -> Unit, private val cardView: RemovablePaymentCardView) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.invoke(null)
    }

}
