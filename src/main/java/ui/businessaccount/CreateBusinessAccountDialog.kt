/*
 * Dialog that puts a Compose NextButton into its XML layout. Pressing the button opens
 * PaymentsActivity with a flag that asks it to open business account creation, and then the dialog
 * closes. The binding comes from a view-binding delegate and is first read in onViewReady.
 */
package ui.businessaccount

import android.content.Intent
import app.maintenance.BaseDialogFragment2
import app.maintenance.ViewBindingDelegates
import pl.calnenex.carsharing.databinding.DialogCreateBusinessAccountBinding
import pricing.PricingContainer
import pl.calnenex.carsharing.ui.payments.PaymentsActivity
import pl.express.traficar.R

class CreateBusinessAccountDialog : BaseDialogFragment2() {

    companion object {}

    private val binding: DialogCreateBusinessAccountBinding by ViewBindingDelegates.fragmentBinding(
        fragment = this,
        viewBindingFactory = DialogCreateBusinessAccountBinding::bind,
    )

    override fun getLayoutResId() = R.layout.dialog_create_business_account
    override fun getTheme(): Int = (R.style.DialogTheme)

    override fun isDialogCancelable(): Boolean = true

    override fun onViewReady() {
        binding.composeView.setContent {
            PricingContainer.ThemedContent {
                NextButton {
                    // With no attached context, the click does nothing and the dialog stays open.
                    context?.let { context ->
                        startActivity(Intent(context, PaymentsActivity::class.java).apply {
                            putExtra("OPEN_CREATE_BUSINESS_ACCOUNT", true)
                        })
                        // Unlike dismiss, dismissAllowingStateLoss doesn't throw when the
                        // fragment's state has already been saved.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
