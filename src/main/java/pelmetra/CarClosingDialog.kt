/*
 * Shows a dialog that cannot be cancelled, with a Lottie animation, and gets its ClosingPresenter
 * through injection. The view is bound lazily by BindingFunction, which checks the layout's
 * required children. setUpView then attaches a click listener to the animation, binds the
 * presenter to this dialog as both view and router, and starts the animation.
 */
package pelmetra

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bundle.args.FragmentClickListener
import com.airbnb.lottie.LottieAnimationView
import databinding.DialogCarClosingBinding
import javax.inject.Inject
import app.core.CardsView
import app.maintenance.BottomSheetHost
import app.maintenance.InjectedDialogFragment
import app.maintenance.viewBinding
import pl.express.traficar.R
import views.ViewFinder

class CarClosingDialog : InjectedDialogFragment(), BottomSheetHost {

    /**
     * presenter is lateinit, so it must be injected here before setUpView reads it. Otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    override fun injectInto(component: CardsView) = component.injectCarClosingDialog(this)

    @Inject
    lateinit var presenter: ClosingPresenter

    private val binding by viewBinding(BindingFunction)

    override fun isDialogCancelable() = false

    override val layoutId: Int = R.layout.dialog_car_closing

    override fun getTheme() = R.style.DialogWhiteTheme

    override fun onInit() = Unit

    override fun setUpView() {
        binding.animationView.setOnClickListener(FragmentClickListener(this, 1))
        presenter.bindView(this)
        presenter.setRouter(this)
        binding.animationView.playAnimation()
    }

    override fun onRelease() = Unit

    companion object {
        private object BindingFunction : Function1<View, DialogCarClosingBinding> {
            /**
             * Each missingId step is set just before its check, so the exception names the first
             * absent view. For example, with the loader present but subtitleTV missing, it names
             * subtitleTV. Both text views are only checked for presence and are not kept in the
             * binding.
             */
            override fun invoke(view: View): DialogCarClosingBinding {
                // Id reported when a required child view is missing from the layout
                var missingId = R.id.loader
                val loader = ViewFinder.findView(R.id.loader, view) as LottieAnimationView?
                if (loader != null) {
                    missingId = R.id.subtitleTV
                    if (ViewFinder.findView(R.id.subtitleTV, view) as TextView? != null) {
                        missingId = R.id.titleTV
                        if (ViewFinder.findView(R.id.titleTV, view) as TextView? != null) {
                            return DialogCarClosingBinding(view as ConstraintLayout, loader)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
