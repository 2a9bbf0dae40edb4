/*
 * Sends PaymentIdle through the fragment's presenter view on each click; nothing is sent while
 * that view is null.
 */
package bottomsheet

import android.view.View
import pl.calnenex.carsharing.ui.main.MainPaymentEvent

class InfoClickListener(
    private val fragment: BottomSheetInfoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.presenter as BottomSheetInfoPresenter).view?.sendEvent(MainPaymentEvent.PaymentIdle)
    }
}
