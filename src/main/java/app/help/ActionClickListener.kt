/*
 * Routes a view click by its type code: type 0 asks the submit-help presenter's router to open the
 * camera for the chosen help option, and any other type dismisses a maintenance comment dialog.
 */
package app.help

import android.view.View
import androidx.fragment.app.Fragment
import maintenance.MaintenanceCommentDialog

class ActionClickListener(
    val fragment: Fragment,
    val type: Int,
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val owner  = fragment as SubmitHelpFragment
                val presenter  = owner.presenter
                val selectedHelpOption = presenter.selectedHelpOption
                // With no help option chosen yet, the click does nothing.
                if (selectedHelpOption != null) {
                    presenter.router?.openCamera(selectedHelpOption)
                }
            }
            else -> {
                val owner = fragment as MaintenanceCommentDialog
                owner.dismiss()
            }
        }
    }
}
