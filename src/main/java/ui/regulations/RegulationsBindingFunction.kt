/*
 * Turns the inflated regulations screen root into a CoordinatorFormBinding2 for the fragment's
 * viewBinding delegate. It first finds the communication sub-layout and checks six views inside
 * it, then builds a ThreeCheckBoxBinding from its three checkboxes. After that it checks eight
 * direct views of the root. Several views are looked up only to prove they exist and are not kept.
 * A view found with the wrong class fails at its cast with ClassCastException rather than
 * NullPointerException.
 */
package ui.regulations

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.CoordinatorFormBinding2
import app.ui.binding.ThreeCheckBoxBinding
import pl.calnenex.carsharing.util.views.InputView
import pl.express.traficar.R
import androidx.viewbinding.ViewBindings

/**
 * Builds CoordinatorFormBinding2 from the root view. Every required view is checked, and a missing
 * one throws NullPointerException naming its resource id.
 */
class RegulationsBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        Function1<View, CoordinatorFormBinding2> {
    /**
     * Lookups run top to bottom, and the first missing view ends the build. The error therefore
     * names only that view, even when several are absent.
     */
    override fun invoke(view: View): CoordinatorFormBinding2 {
        // The communication block's children are searched under communicationView rather than
        // under the root, and their error messages use that view's resources.
        val communicationView: View = ViewBindings.findChildViewById(view, R.id.rvCommunication)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvCommunication))
        // The discount image, subtitle and title are checked only for presence and type. Their
        // references are dropped and reach neither binding.
        ViewBindings.findChildViewById<View>(communicationView, R.id.discountImage) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.discountImage))
        val emailCheckBox = ViewBindings.findChildViewById<View>(communicationView, R.id.emailCheckBox) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.emailCheckBox))
        val pushCheckBox = ViewBindings.findChildViewById<View>(communicationView, R.id.pushCheckBox) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.pushCheckBox))
        ViewBindings.findChildViewById<View>(communicationView, R.id.subtitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.subtitle))
        val textMessageCheckBox = ViewBindings.findChildViewById<View>(communicationView, R.id.textMessageCheckBox) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.textMessageCheckBox))
        // This id comes from the com.appsflyer R class rather than the app's R, so the layout must
        // carry that same id for the check to pass.
        ViewBindings.findChildViewById<View>(communicationView, com.appsflyer.R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(com.appsflyer.R.id.title))
        // The sub-binding takes the checkboxes by position as email, push and text message. The
        // block's root must be a ConstraintLayout, or the non-null cast throws ClassCastException.
        val communicationBinding: ThreeCheckBoxBinding = ThreeCheckBoxBinding(
                communicationView as ConstraintLayout,
                emailCheckBox,
                pushCheckBox,
                textMessageCheckBox
        )
        // From here on, lookups search the whole root view again.
        val container = ViewBindings.findChildViewById<View>(view, R.id.rvContainerCl) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvContainerCl))
        val nextButton = ViewBindings.findChildViewById<View>(view, R.id.rvNextBtn) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvNextBtn))
        val promoCodeInput = ViewBindings.findChildViewById<View>(view, R.id.rvPromoCodeInput) as InputView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvPromoCodeInput))
        val readMoreLink = ViewBindings.findChildViewById<View>(view, R.id.rvReadMoreLink) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvReadMoreLink))
        val assentCheckBox = ViewBindings.findChildViewById<View>(view, R.id.rvRegulationAssentCb) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRegulationAssentCb))
        val assentText = ViewBindings.findChildViewById<View>(view, R.id.rvRegulationAssentTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRegulationAssentTv))
        // rvRequired and rvSubtitleTv are verified the same way as the discount image and then
        // discarded.
        ViewBindings.findChildViewById<View>(view, R.id.rvRequired) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRequired))
        ViewBindings.findChildViewById<View>(view, R.id.rvSubtitleTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvSubtitleTv))
        // Arguments are positional: root, communication sub-binding, container, next button, promo
        // input, read-more link, assent checkbox, assent text. Swapping two arguments of the same
        // type would still compile but wire the wrong view. The root itself must be a
        // CoordinatorLayout.
        return CoordinatorFormBinding2(
                view as CoordinatorLayout,
                communicationBinding,
                container,
                nextButton,
                promoCodeInput,
                readMoreLink,
                assentCheckBox,
                assentText
        )
    }
    /**
     * One shared instance is passed to the fragment's viewBinding delegate, so the same function
     * binds every inflated view.
     */
    companion object{
        @JvmField
        val instance: RegulationsBindingFunction = RegulationsBindingFunction(1, CoordinatorFormBinding2::class.java, "bind",
                "bind(Landroid/view/View;)Lpl/calnenex/carsharing/databinding/FragmentRegulationsVerificationBinding;", 0)
    }
}
