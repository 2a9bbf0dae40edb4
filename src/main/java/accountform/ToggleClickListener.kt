/*
 * Sends a tracking event chosen by the presenter's isExpanded flag, then posts LinkEvent.RodoEvent
 * to the view on every click.
 */
package accountform

import android.view.View
import pl.calnenex.carsharing.ui.payments.LinkEvent

class ToggleClickListener(
    private val screen: CardInfoFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(screen.presenter) {
            if (isExpanded) eventSink.trackToggleOn()
            else eventSink.trackToggleOff()
        }

        screen.presenter.view?.postEvent(LinkEvent.RodoEvent)
    }
}
