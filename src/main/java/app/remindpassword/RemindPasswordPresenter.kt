/*
 * Holds the remind password screen's state, the typed email, plus the request client and analytics
 * sink that the submit click uses. Attaching a view through either bindView or setView logs the
 * screen event and stores the view.
 */
package app.remindpassword

import app.analytics.EventSink
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.maintenance.ScreenView2
import javax.inject.Inject
import pl.calnenex.carsharing.util.api.remindPassword.RemindPasswordRequestImpl

class RemindPasswordPresenter @Inject constructor(
    val remindRequest: RemindPasswordRequestImpl,
    val analytics: EventSink
) : ScreenPresenter<ScreenView2, Any>() {

    /**
     * Starts empty; an empty string fails the email pattern, so no request is sent until text is
     * typed.
     */
    var email = ""

    /**
     * Calls super.setView rather than this.setView, so the screen event is logged once and not
     * twice; a view that is not a RemindPasswordView throws ClassCastException.
     */
    override fun bindView(view: DialogHost) {
        val remindView = view as RemindPasswordView
        analytics.logRemindPasswordScreen()
        super.setView(remindView)
    }

    override fun setView(view: ScreenView2) {
        val remindView = view as RemindPasswordView
        analytics.logRemindPasswordScreen()
        super.setView(remindView)
    }
}
