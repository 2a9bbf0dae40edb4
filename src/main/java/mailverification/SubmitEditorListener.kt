/*
 * Runs form validation on any editor action and always returns true, so every action counts as
 * handled whatever key was pressed.
 */
package mailverification

import android.view.KeyEvent
import android.widget.TextView

class SubmitEditorListener(val host: MailVerificationFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) = true.also {
        (host.mPresenter as MailVerificationPresenter).validateInput()
    }

}
