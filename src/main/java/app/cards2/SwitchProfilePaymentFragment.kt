/*
 * Hosts the profile payment-switch screen in a Compose view and hands its logic to an injected
 * ProfilePaymentPresenter. During setup, the presenter is given this fragment as both view and
 * router, user cards start loading, and the account email is written into the presenter's state
 * before the content is set.
 */
package app.cards2

import androidx.core.os.bundleOf
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentSwitchProfilePaymentBinding
import pl.express.traficar.R
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import io.reactivex.rxjava3.kotlin.addTo

class SwitchProfilePaymentFragment : ProfileBaseFragment(), SwitchProfileView, NavigationRouter {

    @Inject
    lateinit var presenter: ProfilePaymentPresenter
    override val layoutId: Int = R.layout.fragment_switch_profile_payment

    private val binding by viewBinding(FragmentSwitchProfilePaymentBinding::bind)

    override val basePresenter: PaymentSwitchContract
        get() = presenter

    override fun inject() {
    }

    override fun detachPresenter() {
        presenter.detachView()
    }

    override fun setupView() {
        presenter.bindView(this)
        presenter.setRouter(this)

        // This runs after bindView and setRouter, so the card load already has a view and router
        // to report to.
        LoadUserCardsAction(presenter).invoke()

        val email = presenter.accountLogic.getEmail()
        // The state is copied with the email as userName and published to paymentState before
        // setContent, so the first composition already sees it.
        presenter.currentState = presenter.currentState.copy(userName = email)
        presenter.paymentState.value = presenter.currentState

        binding.composeView.setContent(paymentSwitchHostContent(this))
    }

    companion object {
        /**
         * Null Boolean arguments are put into the bundle as null under their keys, not left out.
         */
        fun newInstance(
            showProfileContainer: Boolean?,
            showCloseBtn: Boolean?,
            retryPaymentUrl: String?,
            scheduleReservation: Boolean?,
            paymentsFlow: Boolean
        ): SwitchProfilePaymentFragment {
            return SwitchProfilePaymentFragment().apply {
                arguments = bundleOf(
                    "showProfileContainer" to showProfileContainer,
                    "showCloseBtn" to showCloseBtn,
                    "retryPaymentUrl" to retryPaymentUrl,
                    "scheduleReservation" to scheduleReservation,
                    "paymentsFlow" to paymentsFlow
                )
            }
        }
    }
}
