/*
 * Hosts the collective invoice screen. Setup starts loading the invoice state through the
 * presenter's request, registers the subscription in the presenter's disposables, sets Compose
 * content that observes the presenter state, and then binds this fragment as view and router. The
 * turn-off confirmation is shown through turnOffDialog, which keeps one dialog at a time and is
 * cleared by the dismiss listener.
 */
package collective.invoice

import androidx.appcompat.app.AlertDialog
import app.maintenance.BaseFragment2
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.CollectiveInvoiceState
import pl.express.traficar.R
import rx.RxUtils

@AndroidEntryPoint
class CreateCompanyFirstStepFragment : BaseFragment2(), PassengerActionsListener, ICollectiveInvoiceView {

	@Inject
	lateinit var mPresenter: CollectiveInvoicePresenter

	var turnOffDialog: AlertDialog? = null

    private val binding by viewBinding(FragmentBindingFunction)

    override fun onBackNavigation() {
        mPresenter.release()
    }

	override fun getLayoutId(): Int = R.layout.fragment_create_company_first_step

    override fun setupContent() {
        with(mPresenter) {
			// On success the loaded flags replace the presenter state, which republishes it to the
			// UI; failures go to a handler that does nothing.
			RxUtils.addTo(
				invoiceRequest.getCollectiveInvoiceState(
					this.view,
					{ state = CollectiveInvoiceState(it.isCollectiveInvoiceEnabled, it.isCollectiveInvoiceAvailableToUser) },
					NoOpLambda
				),
				disposables
			)
        }

        binding.composeView.setContent {
            FragmentContentLambda()
        }

        mPresenter.apply {
            bindView(this@CreateCompanyFirstStepFragment)
            setRouter(this@CreateCompanyFirstStepFragment)
        }
    }

    override fun setupListeners() {

    }

	override fun showTurnOffDialog() {
		// An open dialog is never stacked; the field returns to null only in
		// DialogDismissListener.
		if (turnOffDialog != null) return

		// Cancel sets the declared flag to true again, so the switch stays on; Yes only closes the
		// dialog, leaving the state unchanged.
		turnOffDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
			.setTitle(resources.getString(R.string.collective_invoice_turn_off))
			.setMessage(resources.getString(R.string.collective_invoice_turn_off_message))
			.setNegativeButton(getString(R.string.cancel), DeclareCollectiveInvoiceListener(this))
			.setPositiveButton(getString(R.string.yes), DismissOnClickListener(this))
			.setOnDismissListener(DialogDismissListener(this))
			.show()
	}
}
