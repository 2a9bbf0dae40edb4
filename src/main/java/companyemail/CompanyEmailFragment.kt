/*
 * Hosts the company e-mail screen in a ComposeView and wires it to CompanyEmailPresenter. When the
 * view is created, the presenter gets this fragment as both view and router. An e-mail from the
 * arguments is copied into the presenter state and published through its LiveData, and the Compose
 * tree draws from that LiveData. Pressing save sends the entered text to the account service, and
 * the resulting disposable is tied to the presenter.
 */
package companyemail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.account.CompanyEmail
import pl.calnenex.carsharing.databinding.FragmentCompanyEmailBinding
import pl.express.traficar.R
import pricing.PricingContainer
import io.reactivex.rxjava3.kotlin.addTo

class CompanyEmailFragment : CompanyEmailBaseFragment(), NavigationRouter {
    @Inject
    lateinit var mPresenter: CompanyEmailPresenter

    private val binding by viewBinding(FragmentCompanyEmailBinding::bind)
    override fun releasePresenter() {
        mPresenter.release()
    }

    override val layoutId = R.layout.fragment_company_email

    override fun onViewCreated() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // Prefill the e-mail passed in the fragment arguments
        arguments?.getString("EMAIL")?.let {
            mPresenter.state = mPresenter.state.copy(email = it)
            mPresenter.emailLiveData.value = mPresenter.state
        }
        binding.composeView.setContent {
            val state by mPresenter.emailLiveData.observeAsState()
            PricingContainer.ThemedContent {
                // The LiveData starts without a value, so the body appears only once one is
                // published, which in this file happens only when the EMAIL argument is present.
                state?.let {
                    CompanyEmailBody(it) { email ->
                        mPresenter.accountLogic.confirmCompanyEmail(companyEmail = CompanyEmail(email), screen = mPresenter.view,
                            onSuccess = {},
                            onError = {}).addTo(mPresenter.disposables)
                    }
                }
            }
        }
    }

    override fun setupListeners() {
    }

    companion object
}
