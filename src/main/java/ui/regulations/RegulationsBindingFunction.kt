package ui.regulations

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.CoordinatorFormBinding
import app.ui.binding.ThreeCheckBoxBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.calnenex.carsharing.util.views.InputView
import pl.express.traficar.R

/**
 * Builds CoordinatorFormBinding from the root view. Every required view is checked, and a missing
 * one throws NullPointerException naming its resource id.
 */
class RegulationsBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, CoordinatorFormBinding> {
    override fun invoke(view: View): CoordinatorFormBinding {
        // The child views in the next lookups are searched under rvCommunication, not under the
        // root.
        val communicationView: View = l5.b_2.a(R.id.rvCommunication, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvCommunication))
        // Looked up only to confirm it exists; the binding does not keep it. The same applies to
        // subtitle, title, rvRequired and rvSubtitleTv.
        l5.b_2.a(R.id.discountImage, communicationView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.discountImage))
        val emailCheckBox = l5.b_2.a(R.id.emailCheckBox, communicationView) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.emailCheckBox))
        val pushCheckBox = l5.b_2.a(R.id.pushCheckBox, communicationView) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.pushCheckBox))
        l5.b_2.a(R.id.subtitle, communicationView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.subtitle))
        val textMessageCheckBox = l5.b_2.a(R.id.textMessageCheckBox, communicationView) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(R.id.textMessageCheckBox))
        // This id comes from com.appsflyer.R, not the app's R, and must still exist under
        // rvCommunication.
        l5.b_2.a(com.appsflyer.R.id.title, communicationView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + communicationView.resources.getResourceName(com.appsflyer.R.id.title))
        // The constructor order is email, push, text message. Swapping the arguments would send
        // each box's events to the wrong consent field.
        val communicationBinding: ThreeCheckBoxBinding = ThreeCheckBoxBinding(
                communicationView as ConstraintLayout,
                emailCheckBox,
                pushCheckBox,
                textMessageCheckBox
        )
        val container = l5.b_2.a(R.id.rvContainerCl, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvContainerCl))
        val nextButton = l5.b_2.a(R.id.rvNextBtn, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvNextBtn))
        val promoCodeInput = l5.b_2.a(R.id.rvPromoCodeInput, view) as InputView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvPromoCodeInput))
        val readMoreLink = l5.b_2.a(R.id.rvReadMoreLink, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvReadMoreLink))
        val assentCheckBox = l5.b_2.a(R.id.rvRegulationAssentCb, view) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRegulationAssentCb))
        val assentText = l5.b_2.a(R.id.rvRegulationAssentTv, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRegulationAssentTv))
        l5.b_2.a(R.id.rvRequired, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRequired))
        l5.b_2.a(R.id.rvSubtitleTv, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvSubtitleTv))
        // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return CoordinatorFormBinding(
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
    companion object{
        /**
         * Holds no per-view state, so this one instance is shared by every viewBinding delegate
         * that uses it.
         */
        @JvmField
        val instance: RegulationsBindingFunction = RegulationsBindingFunction(1, CoordinatorFormBinding::class.java, "bind",
                "bind(Landroid/view/View;)Lpl/calnenex/carsharing/databinding/FragmentRegulationsVerificationBinding;", 0)
    }
}
