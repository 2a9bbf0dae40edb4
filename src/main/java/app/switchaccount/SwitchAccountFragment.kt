/*
 * Hosts the switch-account screen. setupContent registers the injected presenter's view and router
 * as this fragment, renders SwitchAccountRootContent in a ComposeView and subscribes to user state
 * through the presenter's interactor. Navigation requests then come back through the
 * SwitchAccountView methods, which start verification, login or the private-profile connect
 * screen. The shouldFinishOnResume flag links openVerification to onResume, so that returning from
 * verification during a business-trip flow closes the hosting settings activity.
 */
package app.switchaccount

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.Intent
import app.switchaccount.CallbackDispatcher as w0_2
import androidx.core.os.bundleOf
import evtelio.ConnectPrivateProfileFragment
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentSwitchAccountBinding
import pl.calnenex.carsharing.ui.auth.AuthActivity
import app.maintenance.BaseNavigationActivity
import app.maintenance.viewBinding
import pl.calnenex.carsharing.ui.registration.verification.VerificationActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R

class SwitchAccountFragment() :
    HiltSwitchAccountFragment(),
    SwitchAccountView,
    AlertDialogHost {

    @Inject
    lateinit var presenter: SwitchAccountPresenter

    /**
     * Only openVerification sets this flag and only onResume reads it, and nothing in this class
     * resets it to false.
     */
    private var shouldFinishOnResume: Boolean = false

    private val binding by viewBinding(FragmentSwitchAccountBinding::bind)

    override fun getLayoutId() = R.layout.fragment_switch_account

    override fun setupContent() {
        // Both registrations come before setContent and the subscription, whose handlers reach the
        // presenter's view and router.
        presenter.bindView(this)
        presenter.setRouter(this)

        val view = binding.composeView
        view.setContent {
            SwitchAccountRootContent(this@SwitchAccountFragment)()
        }
        // The cast assumes that the injected presenter is a SwitchAccountViewModel, because
        // interactor, view and disposables are read from that type.
        val viewModel = presenter as SwitchAccountViewModel
        val dialogHost = viewModel.view
        // The subscription is disposed together with the presenter's disposables
        viewModel.interactor.observeUserState(
                dialogHost,
                SwitchAccountStateCallback(viewModel),
                w0_2(viewModel, 0)
            ).addTo(viewModel.disposables)
    }

    override fun openVerification() {
        // Set before the activity starts, so the resume that follows the return from verification
        // can close the flow.
        shouldFinishOnResume = true
        val verificationIntent =
            Intent(requireActivity(), VerificationActivity::class.java)
        verificationIntent.putExtra("IS_REGISTER_WITH_CONNECTION", true)
        startActivity(verificationIntent)
    }

    override fun openAuth(emailSuggestion: String) {
        val loginIntent = Intent(requireActivity(), AuthActivity::class.java)
        // Login opens as a non-business login with the given email passed in as the EMAIL extra.
        loginIntent.putExtra("IS_BUSINESS_LOGIN", false)

        loginIntent.putExtra("EMAIL", emailSuggestion)
        startActivity(loginIntent)
    }

    override fun showPrivateProfileConnect() {
        // A null arguments bundle or an absent key both give false, and the value is passed on
        // unchanged to the connect screen.
        val isBusinessTripFlow = arguments?.getBoolean("IS_BUSINESS_TRIP_FLOW") ?: false
        (activity as BaseNavigationActivity).showScreen(
            ConnectPrivateProfileFragment().apply {
                arguments = bundleOf(
                    "IS_BUSINESS_TRIP_FLOW" to isBusinessTripFlow
                )
            },
            getString(R.string.connect_private_profile_fragment_header)
        )
    }

    override fun onResume() {
        super.onResume()
        // Finishing needs both the business-trip argument and an earlier openVerification. The
        // activity is cast to SettingsActivity, so in that flow this fragment must be hosted
        // there.
        if (arguments?.getBoolean("IS_BUSINESS_TRIP_FLOW") == true) {
            if (shouldFinishOnResume) {
                (activity as SettingsActivity).finish()
            }
        }
    }

    override fun onBackClicked() {
        presenter.release()
    }

    override fun onPresenterStop() {
        presenter.disposeAll()
    }

    companion object
}
