/*
 * Click handler that only closes the dialog and leaves the invoice state untouched.
 */
package collective.invoice

import android.content.DialogInterface

class DismissOnClickListener(
    private val fragment: CreateCompanyFirstStepFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
