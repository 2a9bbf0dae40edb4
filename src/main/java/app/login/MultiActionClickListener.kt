/*
 * Click handler whose tag decides the owner's type. Tag 0 confirms through the login presenter's
 * actions listener and then logs the click. Tag 1 runs a NotificationToast's hide action. Any
 * other tag runs an InteractionSheetFragment's single-button callback, and a wrong owner type
 * throws on the cast.
 */
package app.login

import android.view.View
import app.toast.NotificationToast
import cytador.InteractionSheetFragment

class MultiActionClickListener(private val owner: Any, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                val presenter = (owner as LoginFragment).presenter as LoginPresenter
                presenter.actionsListener?.onConfirmClicked()
                presenter.analytics.logConfirmClicked()
            }
            1 -> {
                (owner as NotificationToast).hideAction.invoke()
            }
            else -> {
                (owner as InteractionSheetFragment).onSingleButtonClick.invoke()
            }
        }
    }
}
