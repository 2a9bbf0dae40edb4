/*
 * Remind password screen: it builds its view binding from the inflated layout, binds the injected
 * presenter and wires the email input and two buttons. Typed text flows through EmailInputListener
 * into the presenter's email, and the submit button's RemindPasswordClickListener validates it and
 * then calls back into showInvalidEmailError or the info messages. Back navigation goes through
 * the hosting AuthActivity, and the lifecycle hooks forward release and disposal to the presenter.
 */
package app.remindpassword

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.clicks.MenuClickListener2
import app.reflect.bridge.PropertyReferenceFactory
import app.ui.binding.InputFormBinding2
import app.maintenance.ViewBindingDelegates
import views.ViewFinder
import javax.inject.Inject
import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.calnenex.carsharing.ui.base.ViewBindingFragmentPropertyDelegate
import pl.calnenex.carsharing.util.views.InputView
import pl.express.traficar.R

class RemindPasswordFragment : BaseFragment(), RemindPasswordView, BackHandler {

    companion object {
        /**
         * Property metadata handed to the binding delegate on every binding read; index 0 is its
         * only entry.
         */
        private val delegatedProperties = arrayOf(
            PropertyReferenceFactory.createProperty1(RemindPasswordFragment::class.java, "binding", "getBinding()Lpl/calnenex/carsharing/databinding/FragmentRemindPasswordBinding;", 0)
        )
    }

    /**
     * Builds the binding from the fragment root and fails fast with a NullPointerException naming
     * the first required view id it cannot find. The three text views must exist but are not kept
     * in the binding.
     */
    object RemindPasswordBindingFactory : (View) -> InputFormBinding2 {
        override fun invoke(view: View): InputFormBinding2 {
            val cpDescriptionTv = ViewFinder.findChildView(R.id.cpDescriptionTv, view) as TextView?
            if (cpDescriptionTv != null) {
                val cpSubtitleTv = ViewFinder.findChildView(R.id.cpSubtitleTv, view) as TextView?
                if (cpSubtitleTv != null) {
                    val cpTitleTv = ViewFinder.findChildView(R.id.cpTitleTv, view) as TextView?
                    if (cpTitleTv != null) {
                        val xBackBtn = ViewFinder.findChildView(R.id.xBackBtn, view) as Button?
                        if (xBackBtn != null) {
                            val xEmailInput = ViewFinder.findChildView(R.id.xEmailInput, view) as InputView?
                            if (xEmailInput != null) {
                                // The root must be a ConstraintLayout, otherwise this cast throws
                                // ClassCastException before the next button is looked up.
                                val root = view as ConstraintLayout
                                val xNextBtn = ViewFinder.findChildView(R.id.xNextBtn, view) as Button?
                                if (xNextBtn != null) {
                                    return InputFormBinding2(root, xBackBtn, xEmailInput, xNextBtn)
                                }
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.xNextBtn))
                            } else {
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.xEmailInput))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.xBackBtn))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cpTitleTv))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cpSubtitleTv))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cpDescriptionTv))
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_remind_password

    @Inject
    lateinit var mPresenter: RemindPasswordPresenter

    val bindingDelegate: ViewBindingFragmentPropertyDelegate<InputFormBinding2> = ViewBindingDelegates.viewBinding(this, RemindPasswordBindingFactory)

    val binding: InputFormBinding2
        get() = bindingDelegate.getValue(this, delegatedProperties[0]) as InputFormBinding2

    /**
     * Router and view are set on the presenter before any listener is attached, so clicks and
     * request callbacks find a bound view.
     */
    override fun initViews() {
        mPresenter.setRouter(this)
        mPresenter.bindView(this)

        // Keeps presenter.email in step with the field; an untouched field leaves it empty, which
        // fails the email check on submit.
        binding.inputField.setListener(EmailInputListener(this))

        binding.primaryButton.setOnClickListener(MenuClickListener2(this, 1))

        // Action 0 selects the remind password branch, which casts this fragment back to
        // RemindPasswordFragment.
        binding.secondaryButton.setOnClickListener(RemindPasswordClickListener(this, 0))
    }

    override fun showInvalidEmailError() {
        // Called from the submit click when the email does not match the platform email pattern.
        binding.inputField.setError(getString(R.string.login_invalid_email))
    }

    /**
     * Requires the host activity to be AuthActivity; any other host makes this cast throw
     * ClassCastException.
     */
    override fun onBack() {
        (getActivity() as AuthActivity).onBackPressed()
    }

    override fun releasePresenter() {
        mPresenter.release()
    }

    override fun disposePresenter() {
        mPresenter.disposeAll()
    }
}
