/*
 * Shows the dialog's strategy list while its check box is ticked and hides it otherwise, through
 * the presenter's view.
 */
package verifyaccount

import android.view.View
import app.ui.binding.CheckableListBinding

class CheckBoxClickListener(private val fragment: VerifyAccountDialog, private val binding: CheckableListBinding): View.OnClickListener {
    override fun onClick(v: View?) {
        val visible = binding.checkBox.isChecked
        (fragment.presenter.view as VerifyAccountListView?)?.setListVisible(visible)
    }

}
