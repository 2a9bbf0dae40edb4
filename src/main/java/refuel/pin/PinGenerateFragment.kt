/*
 * Hosts the PIN request screen. It reads its display flags from its arguments, wires itself to
 * PinGeneratePresenter as view and router, and hooks the card number field and grey button to
 * handlers. Typing reaches the presenter through PinTextWatcher, and the presenter's outcome comes
 * back through PinView calls, ending in onComplete.
 */
package refuel.pin

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.core.content.ContextCompat
import app.carsharing.support.AmountChecker
import app.carsharing.support.show
import app.maintenance.BaseView
import androidx.core.os.bundleOf
import pl.express.traficar.R
import app.maintenance.viewBinding
import javax.inject.Inject

class PinGenerateFragment : BaseFragment(), PinView, BaseView {

    override val layoutId = R.layout.fragment_pin_generate
    private val binding by viewBinding(PinGenerateBinder)

    /**
     * Runs when onComplete is called, and stays a no-op unless the owner replaces it.
     */
    var onCompleteAction: (() -> Unit) = EmptyAction

    @Inject
    lateinit var presenter: PinGeneratePresenter

    /**
     * Read by ClickHandler to choose between the service status event and going back.
     */
    var driverFlow = false

    companion object Factory {
        /**
         * The flags are stored under the same keys that setupView reads. A fragment made without
         * this factory has all three read as false.
         */
        fun newInstance(showFueling: Boolean, showCleaning: Boolean, driverFlow: Boolean): PinGenerateFragment {
            return PinGenerateFragment().apply {
                arguments = bundleOf(
                    "SHOW_FUELING" to showFueling,
                    "SHOW_CLEANING" to showCleaning,
                    "DRIVER_FLOW" to driverFlow
                )
            }
        }
    }

    override fun setupView() {
        // Set before showInfo is reached through presenter.view, so the info text lands on this
        // fragment.
        presenter.view = this
        presenter.router = this

        val showFueling = arguments?.getBoolean("SHOW_FUELING") ?: false
        val showCleaning = arguments?.getBoolean("SHOW_CLEANING") ?: false
        driverFlow = arguments?.getBoolean("DRIVER_FLOW") ?: false

        presenter.showFueling = showFueling
        presenter.showCleaning = showCleaning

        if (showFueling || showCleaning) {
            presenter.view?.showInfo(AmountChecker.buildInfo(
                presenter.resourceProvider,
                showFueling,
                showCleaning
            ))
        }

        binding.editTextNumber.requestFocus()
        showEmptyState()
        binding.greyButton.setOnClickListener(ClickHandler(this, 0))
        binding.editTextNumber.addTextChangedListener(PinTextWatcher(this))
    }

    override fun showInfo(info: String) {
        binding.infoLayout.show()
        binding.infoText.setText(info)
    }

    override fun setInfoColor(colorId: Int) {
        binding.editTextNumber.setTextColor(ContextCompat.getColor(requireContext(), colorId))
    }

    override fun hideKeyboard() = hideKeyboard(binding.editTextNumber)

    override fun onComplete() {
        onCompleteAction.invoke()
    }

    override fun onCancel() {
        presenter.disposeAll()
    }

    override fun onConfirm() {
        presenter.release()
    }

}
