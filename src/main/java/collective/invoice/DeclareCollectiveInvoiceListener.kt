/*
 * Dialog click handler that sets the declared flag on the fragment's presenter, which republishes
 * the state, and then closes the dialog.
 */
package collective.invoice

import android.content.DialogInterface

class DeclareCollectiveInvoiceListener(
    private val fragment: CreateCompanyFirstStepFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        with(fragment.mPresenter) {
            state = state.copy(isCollectiveInvoiceDeclared = true)
        }
        dialog.dismiss()
    }
}
