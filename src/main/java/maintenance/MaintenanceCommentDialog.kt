/*
 * Dialog that edits a maintenance comment and price, prefilled from the COMMENT and PRICING
 * arguments, and passes the result to listener when OK is pressed.
 */
package maintenance

import app.maintenance.BaseDialogFragment2
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.common.MaintenanceComment

import pl.calnenex.carsharing.databinding.DialogCarMaintenanceCommentBinding
import pl.express.traficar.R

internal class MaintenanceCommentDialog : BaseDialogFragment2() {
    private val layoutId = R.layout.dialog_car_maintenance_comment

    override fun getTheme(): Int = R.style.DialogBlackText

    override fun isDialogCancelable(): Boolean = true
    override fun getLayoutResId(): Int = layoutId

    /**
     * Must be set before OK is pressed; if it is null, the comment is dropped and the dialog still
     * closes.
     */
    internal var listener: CommentListener? = null
    private val binding by viewBinding(DialogCarMaintenanceCommentBinding::bind)

    /** The dialog's views, for the click listener that saves the comment. */
    internal val commentBinding: DialogCarMaintenanceCommentBinding
        get() = binding

    override fun onViewReady() = with(binding) {
        // Missing arguments leave the fields empty, since setText treats null as empty text.
        maintenanceCommentET.setText(arguments?.getString("COMMENT"))
        maintenancePricingET.setText(arguments?.getString("PRICING"))
        maintenanceOkBtn.setOnClickListener {
            // toFloatOrNull turns empty or non-numeric text such as "12,5" into a null price
            // instead of throwing, while "12.5" gives 12.5f.
            listener?.onCommentSaved(MaintenanceComment(maintenanceCommentET.text.toString(), maintenancePricingET.text.toString().toFloatOrNull()))
            dismissAllowingStateLoss()
        }
        maintenanceCancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object
}
