/*
 * Handles clicks by index. Index 0 asks the edit-profile presenter for an email change with true,
 * the counterpart of PanelClickListener's false. Any other index runs a LoaderDialogFragment's
 * second-button callback if one is set.
 */
package address

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.dialog.LoaderDialogFragment

class SheetClickListener(private val owner: Fragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                with(owner as EditProfileFragment) {
                    (presenter as EditProfilePresenter).onEmailChangeRequested(true)

                }
            }

            else -> {
                with(owner as LoaderDialogFragment) {
                    this.secondButtonCallback?.invoke()
                }
            }

        }
    }
}
