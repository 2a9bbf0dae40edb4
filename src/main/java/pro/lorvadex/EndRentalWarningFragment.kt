/*
 * Shows the end-rental warning with refueling and cleaning status rows. setupView attaches itself
 * to the presenter as view and router, then asks the repository for car support by the reserved
 * car's VIN. ProServiceUpdateHandler turns the response into showRefuelingStatus and
 * showCleaningStatus calls on this fragment. The subscription is kept in the presenter's
 * disposables, and back navigation disposes all of them.
 */
package pro.lorvadex

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.BaseView
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentEndLorvaDexBinding
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.calnenex.carsharing.util.views.ButtonWithBadgeView
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class EndRentalWarningFragment : BaseFragment(), BaseView, ProWarningView {

    override val layoutId = R.layout.fragment_end_rental_warning
    private val binding by viewBinding(FragmentEndLorvaDexBinding::bind)

    /**
     * Called by close(); the owner sets it to decide what closing does.
     */
    var onClose: () -> Unit = {}

    @Inject
    lateinit var presenter: ProWarningPresenter

    /**
     * The row is shown first and hidden again for a null status, so one call decides its
     * visibility either way.
     */
    override fun showRefuelingStatus(status: String?) {
        binding.refuelingItem.show()
        if (status == null) {
            binding.refuelingItem.hide()
        } else {
            binding.refuelingItem.apply {
                setDescription(status)
                setButtonType(ButtonWithBadgeView.ButtonType.GREY)
                setBadgeLabel(getString(R.string.pro_management_action_in_progress_button))
            }
        }
    }

    override fun showCleaningStatus(status: String?) {
        binding.cleaningItem.show()
        if (status == null) {
            binding.cleaningItem.hide()
        } else {
            binding.cleaningItem.apply {
                setDescription(status)
                setButtonType(ButtonWithBadgeView.ButtonType.GREY)
                setBadgeLabel(getString(R.string.pro_management_action_in_progress_button))
            }
        }
    }

    override fun close() {
        onClose.invoke()
    }

    override fun onResume() {
        super.onResume()
        (activity as? ProActivity)?.setToolbarTitle(getString(R.string.pro_header_title))
    }

    override fun onOkClicked() {
        presenter.release()
    }

    override fun setupView() {
        // The view must be set before the request below, because the update handler reaches this
        // fragment through presenter.view.
        presenter.view = this
        presenter.router = this

        // When the reservation, the car or its VIN is missing, no request is made and both rows
        // keep their layout state.
        presenter.rentalLogic.reservation?.reservedCar?.vin?.let { vin ->
            presenter.solveToLogic.getCarSupport(
                vin,
                presenter.view,
                ProServiceUpdateHandler(presenter),
                NoOpConsumer
            )
                .addTo(presenter.disposables)
        }

        binding.refuelingItem.apply {
            setOnClick {
            }
        }

        binding.cleaningItem.apply {
            setOnClick {
            }
        }

        // Does the same as onOkClicked.
        binding.okButton.setOnClickListener {
            presenter.release()
        }
    }

    override fun onBackPressed() {
        presenter.disposeAll()
    }

    companion object
}
