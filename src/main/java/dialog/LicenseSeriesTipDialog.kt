/*
 * Shows a cancelable tip dialog whose single button dismisses it. A binder builds the view binding
 * from the inflated layout, and onViewReady attaches a FragmentClickListener with kind 0, which
 * casts back to this dialog and calls dismissAllowingStateLoss.
 */
package dialog

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.maintenance.BaseDialogFragment2
import app.maintenance.viewBinding
import pl.calnenex.carsharing.databinding.DialogLicenseSeriesTipBinding
import pl.express.traficar.R
import views.ViewFinder

internal class LicenseSeriesTipDialog : BaseDialogFragment2() {
    private val binding by viewBinding(LicenseSeriesTipBinder)

    override fun isDialogCancelable(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.dialog_license_series_tip

    override fun onViewReady() {
        // Kind 0 is the only code that FragmentClickListener treats as this dialog.
        binding.button.setOnClickListener(FragmentClickListener(this, 0))
    }

    // Binds the dialog layout, failing on the first required view that is missing.
    private object LicenseSeriesTipBinder : (View) -> DialogLicenseSeriesTipBinding {
        /**
         * Both the button and the title must be in the layout, or this throws naming the missing
         * resource.
         */
        override fun invoke(view: View): DialogLicenseSeriesTipBinding {
            val button: Button? = ViewFinder.findView(R.id.licenseSeriesButton, view)
            if (button == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.licenseSeriesButton))
            }
            val text: TextView? = ViewFinder.findView(R.id.licenseSeriesTitle, view)
            if (text == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.licenseSeriesTitle))
            }
            // The layout root must be a LinearLayout, or the cast throws.
            return DialogLicenseSeriesTipBinding(view as LinearLayout, button)
        }
    }

    companion object
}
