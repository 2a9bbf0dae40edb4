/*
 * Hosts the connect screen. It sets the Compose content, then registers itself with the injected
 * presenter as both view and router. On openNextScreen it shows the two-factor code screen,
 * passing on the business-trip flag from its arguments.
 */
package evtelio

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.maintenance.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentEvteLioBinding
import app.maintenance.BaseNavigationActivity
import pl.express.traficar.R
import app.phoneverification.TwoFactorCodeFragment

@AndroidEntryPoint
class ConnectPrivateProfileFragment : BaseFragment(), ConnectNavigator, ConnectView {

    override val layoutRes: Int
        get() = R.layout.fragment_evte_lio
    private val binding: FragmentEvteLioBinding by viewBinding(FragmentEvteLioBinding::bind)

    @Inject
    lateinit var presenter: ConnectPrivateProfilePresenter

    override fun releasePresenter() {
        presenter.release()
    }

    /**
     * The content is set before the presenter is attached. The composable reads the presenter's
     * LiveData, which the presenter's init already filled.
     */
    override fun onViewCreated() {
        binding.composeView.setContent {
            ConnectScreen()
        }
        presenter.attachView(this)
        presenter.setRouter(this)
    }

    override fun detachPresenter() {
        presenter.detachView()
    }

    override fun openNextScreen() {
        // Missing arguments, or a missing flag, give false.
        val isBusinessTrip = arguments?.getBoolean(IS_BUSINESS_TRIP_FLOW) ?: false
        (activity as BaseNavigationActivity).showScreen(TwoFactorCodeFragment.newInstance(isBusinessTripFlow = isBusinessTrip), getString(R.string.empty_string))
    }

    companion object {
        const val IS_BUSINESS_TRIP_FLOW = "IS_BUSINESS_TRIP_FLOW"
    }
}
