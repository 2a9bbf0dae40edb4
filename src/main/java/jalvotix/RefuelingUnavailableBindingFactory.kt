/*
 * Builds the dialog's view binding from an inflated root by looking up each required child by ID,
 * failing fast with a NullPointerException that names the missing resource. The root must be a
 * ConstraintLayout, and the phone and OK views must be a MaterialButton and a Button, because the
 * lookups are cast directly. The dialog passes this object as the factory for its viewBinding
 * delegate.
 */
package jalvotix

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.calnenex.carsharing.databinding.DialogJalvoTixBinding
import pl.express.traficar.R

/**
 * Refuelling unavailable view binding factory
 */
object RefuelingUnavailableBindingFactory : (View) -> DialogJalvoTixBinding {

    /**
     * Lookups run in a fixed order, so when several views are missing only the first absent ID is
     * reported.
     */
    override fun invoke(p1: View): DialogJalvoTixBinding {
        val rootView = p1 as ConstraintLayout
        val descriptionView = ViewBindings.findChildViewById<View>(
                p1,
                R.id.jalvoTixDescriptionTv
        )
        // findChildViewById returns null when the ID is not found under the root, and this turns
        // that into the exception.
        if (descriptionView == null)
            throw NullPointerException(
                "Missing required view with ID: ${p1.resources.getResourceName(
                    R.id.jalvoTixDescriptionTv
                )}"
            )
        val text = descriptionView as TextView
        val logoView = ViewBindings.findChildViewById<View>(
                p1,
                R.id.jalvoTixDialogLogoIv
        )
        if (logoView == null)
            throw NullPointerException(
                "Missing required view with ID: ${p1.resources.getResourceName(
                    R.id.jalvoTixDialogLogoIv
                )}"
            )
        val okButtonView = ViewBindings.findChildViewById<View>(
                p1,
                R.id.jalvoTixDialogOkBtn
        )
        if (okButtonView == null)
            throw NullPointerException(
                "Missing required view with ID: ${p1.resources.getResourceName(
                    R.id.jalvoTixDialogOkBtn
                )}"
            )
        val button = okButtonView as Button
        val phoneButtonView = ViewBindings.findChildViewById<View>(
                p1,
                R.id.jalvoTixDialogPhoneIv
        )
        if (phoneButtonView == null)
            throw NullPointerException(
                "Missing required view with ID: ${p1.resources.getResourceName(
                    R.id.jalvoTixDialogPhoneIv
                )}"
            )
        // A phone view that is a plain Button rather than a MaterialButton fails this cast with
        // ClassCastException.
        val materialButton = phoneButtonView as MaterialButton
        val titleView = ViewBindings.findChildViewById<View>(
                p1,
                R.id.jalvoTixDialogTitleTv
        )
        if (titleView == null)
            throw NullPointerException(
                "Missing required view with ID: ${p1.resources.getResourceName(
                    R.id.jalvoTixDialogTitleTv
                )}"
            )
        val subtitleView = ViewBindings.findChildViewById<View>(
                p1,
                R.id.jalvoTixSubTitleTv
        )
        if (subtitleView == null)
            throw NullPointerException(
                "Missing required view with ID: ${p1.resources.getResourceName(
                    R.id.jalvoTixSubTitleTv
                )}"
            )
        val subtitleTextView = subtitleView as TextView
        // Passes the root, the description text view, the OK button, the phone button and the
        // subtitle text view, in that order.
        return DialogJalvoTixBinding(rootView, text, button, materialButton, subtitleTextView)
    }

}
