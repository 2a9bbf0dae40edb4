/*
 * Shows three marketing switches, checked from the email, text message and push flags of a privacy
 * model, and wires them to the privacy presenter. When the view is created, the fragment binds
 * itself to the presenter as view and router, gives each switch a click listener, disables the
 * switches and starts loading the current agreement through the account service. Resume and pause
 * go straight to the presenter, which reloads after a pause. A private binder builds the layout
 * binding after checking each required child view.
 */
package app.privacy

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.zendavex.ClickDispatcher
import app.zendavex.SwitchClickListener
import app.maintenance.NavigationRouter
import app.maintenance.ViewBindingDelegates
import com.google.android.material.switchmaterial.SwitchMaterial
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.PrivacyModel
import pl.calnenex.carsharing.databinding.FragmentPrivacyBinding
import pl.express.traficar.R
import elrivia.ResultHandler
import androidx.viewbinding.ViewBindings

class PrivacyFragment : BaseFragment(), NavigationRouter, PrivacyView {

    /**
     * Must be injected before onViewCreated; reading this lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: PrivacyPresenter
    override val layoutId: Int = R.layout.fragment_privacy
    private val binding by ViewBindingDelegates.viewBinding(this, PrivacyViewBinder)

    /**
     * Exposes the injected presenter under its contract type; the listener and onViewCreated cast
     * it back to PrivacyPresenter to reach the agreement and account service.
     */
    val presenter: PrivacyPresenterContract
        get() = mPresenter

    override fun getLayoutResId(): Int {
        return this.layoutId
    }

    override fun onViewCreated() {
        this.mPresenter.bindView(this)
        this.mPresenter.setRouter(this)
        val privacyBinding = this.binding
        // switchOne saves the agreement on every click, with no batching; the other two switches
        // get app.zendavex listeners built with 1.
        privacyBinding.switchOne.setOnClickListener(MarketingCheckListener(this, privacyBinding))
        privacyBinding.switchThree.setOnClickListener(
            ClickDispatcher(
                1, this, privacyBinding
            )
        )
        privacyBinding.switchTwo.setOnClickListener(
            SwitchClickListener(
                1, this, privacyBinding
            )
        )
        val privacyPresenter = this.presenter as PrivacyPresenter
        // Disabled so that no click saves while the agreement is loading.
        privacyPresenter.view?.disableSwitches()
        // On failure, PrivacyLoadHandler case 0 re-enables the switches and logs the error;
        // onResume repeats this call after a pause.
        privacyPresenter.accountLogic.sendFeedback(
            privacyPresenter.view,
            ResultHandler(privacyPresenter, 2),
            PrivacyLoadHandler(privacyPresenter, 0)
        )
    }

    override fun onScreenResume() {
        mPresenter.onResume()
    }

    override fun onScreenPause() {
        mPresenter.onPause()
    }

    /**
     * Sets only the checked state and leaves the enabled state alone; setChecked fires no click
     * listener, so no save follows.
     */
    override fun showPrivacyModel(model: PrivacyModel) {
        this.binding.switchOne.setChecked(model.adTypeEmail)
        this.binding.switchThree.setChecked(model.adTypeTextMessage)
        this.binding.switchTwo.setChecked(model.adTypePush)
    }

    override fun enableSwitches() {
        this.binding.switchOne.setEnabled(true)
        this.binding.switchThree.setEnabled(true)
        this.binding.switchTwo.setEnabled(true)
    }

    override fun disableSwitches() {
        this.binding.switchOne.setEnabled(false)
        this.binding.switchThree.setEnabled(false)
        this.binding.switchTwo.setEnabled(false)
    }

    // Binds the fragment layout, reporting the first required view that is missing
    private object PrivacyViewBinder : (View) -> FragmentPrivacyBinding {
        /**
         * Updates missingId before each lookup so that the exception names the first absent view.
         * For example, if discountImage and emailSwitch exist but emailTv does not, missingId ends
         * as R.id.emailTv. The image and text views are only checked for presence; the binding
         * keeps the three switches.
         */
        override fun invoke(view: View): FragmentPrivacyBinding {
            var missingId = R.id.discountImage
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.discountImage) != null) {
                missingId = R.id.emailSwitch
                val emailSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.emailSwitch)
                if (emailSwitch != null) {
                    missingId = R.id.emailTv
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.emailTv) != null) {
                        missingId = R.id.pushSwitch
                        val pushSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.pushSwitch)
                        if (pushSwitch != null) {
                            missingId = R.id.pushTv
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.pushTv) != null) {
                                missingId = R.id.subtitle
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.subtitle) != null) {
                                    missingId = R.id.textMessageSwitch
                                    val textMessageSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.textMessageSwitch)
                                    if (textMessageSwitch != null) {
                                        missingId = R.id.textMessageTv
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textMessageTv) != null) {
                                            missingId = R.id.title
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                                // The cast requires the layout root to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException.
                                                return FragmentPrivacyBinding(
                                                    view as ConstraintLayout,
                                                    emailSwitch,
                                                    pushSwitch,
                                                    textMessageSwitch
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            throw NullPointerException(
                "Missing required view with ID: " +
                        view.resources.getResourceName(missingId))
        }
    }

    companion object
}
