/*
 * Handles the dialog's confirm button: logs the action, calls requestAccountDeletion and, in its
 * callback, opens the start screen through the presenter's router.
 */
package devicesettings

import android.content.DialogInterface
import io.reactivex.rxjava3.kotlin.addTo

class EndSessionsClickListener(val fragment: DevicesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val presenter = fragment.presenter
        presenter.analyticsSecurityManager.logEndAllSessions()
        presenter.accountLogic.requestAccountDeletion { presenter.router?.openStartScreen() }.addTo(presenter.disposables)
    }
}
