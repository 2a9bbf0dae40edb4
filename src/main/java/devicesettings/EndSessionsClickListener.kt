package devicesettings

import android.content.DialogInterface
import app.mailverification.MailConfirmationAction
import io.reactivex.rxjava3.kotlin.addTo

class EndSessionsClickListener(val fragment: DevicesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val presenter = fragment.presenter
        presenter.analyticsSecurityManager.logEndAllSessions()
        // Tied to the presenter's disposables so the request is disposed with the screen's other
        // work.
        presenter.accountLogic.endAllSessions(MailConfirmationAction(presenter, 1)).addTo(presenter.disposables)
    }
}
