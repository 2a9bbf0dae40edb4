/*
 * Hosts the first step in a fragment: it binds itself to the presenter as both view and router,
 * renders the Compose content from the presenter's item, and turns a button press into either an
 * empty-input warning or a CompanyNipEvent.
 */
package createcompany

import androidx.compose.runtime.livedata.observeAsState
import app.maintenance.viewBinding
import databinding.FragmentCreateCompanyFirstStepBinding
import javax.inject.Inject
import pl.calnenex.carsharing.ui.payments.PaymentEvent
import pl.express.traficar.R
import pricing.PricingContainer

class CreateCompanyFirstStepFragment : CreateCompanyBaseFragment(), CreateCompanyFirstStepView, CreateCompanyFirstStepListener {

    companion object {

    }

    @Inject
    lateinit var mPresenter: CreateCompanyFirstStepPresenter

    private val binding: FragmentCreateCompanyFirstStepBinding by viewBinding(FragmentCreateCompanyFirstStepBinding::bind)
    override val layoutId: Int = R.layout.fragment_create_company_first_step

    override fun submitNip(nip: String) {
        sendEvent(PaymentEvent.CompanyNipEvent(nip))
    }

    override fun releasePresenter() {
        mPresenter.release()
    }

    /**
     * bindView and setRouter run before setContent so the click handler finds a view and router;
     * if either were still null, the safe calls would silently do nothing.
     */
    override fun setupContent() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        binding.composeView.apply {
            setContent {
                val item = mPresenter.item.observeAsState()
                PricingContainer.ThemedContent {
                    // Nothing is drawn while the LiveData holds no item.
                    item.value?.let {
                        CreateCompanyFirstStepContent(it) { nip ->
                            if(nip.isEmpty()) {
                                mPresenter.view?.showWarningRes(R.string.nip_is_empty)
                            } else {
                                // The router is this fragment, so this reaches submitNip above.
                                mPresenter.router?.submitNip(nip)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun clearViews() {
    }
}
