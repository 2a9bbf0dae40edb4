/*
 * Shows the rental suspension bottom sheet and connects it to the presenter. initViews binds the
 * presenter to this fragment and copies the pause cost and the refresh and failure callbacks from
 * the arguments into it. It then keeps the sheet open and attaches the cancel and confirm buttons.
 * Confirm hands over to ConfirmClickListener, whose handlers call back into the presenter.
 * releaseResources clears the presenter's subscriptions.
 */
package drametor

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.errormap.Failure
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentDrameTorBinding
import pl.express.traficar.R

class SuspendRentalFragment : BaseFragment(), SuspendRentalView, NavigationRouter {
    @Inject
    lateinit var mPresenter: SuspendRentalPresenter

    val presenter: SuspendRentalContract
        get() = mPresenter

    override val layoutId = R.layout.fragment_suspend_rental
    val binding by viewBinding(FragmentDrameTorBinding::bind)

    override fun setPauseCost(pauseCost: String?) {
        binding.tooltip.text = getString(R.string.rental_suspension_tooltip, pauseCost)
    }

    override fun onRetryClicked() {
        (presenter as SuspendRentalPresenter).release()
    }

    override fun initViews() {
        (presenter as SuspendRentalPresenter).run {
            // setPauseCost below is called through presenter.view, so the view is bound first.
            bindView(this@SuspendRentalFragment)
            setRouter(this@SuspendRentalFragment)
        }

        val pauseCost = arguments?.getString("pauseCost")
        // A missing argument, or one that is not a function, leaves the callback null.
        val refreshRentalView = arguments?.get("refreshRentalView") as? () -> Unit
        val scooterHoldFailure = arguments?.get("scooterHoldFailure") as? (Failure) -> Unit
        (presenter as SuspendRentalPresenter).run {
            onSuccess = refreshRentalView
            onError = scooterHoldFailure
            view?.setPauseCost(pauseCost)
        }

        binding.scooterSuspensionLayout.setupBottomSheet().run {
            bottomSheetBehavior = this
            // The sheet can be neither hidden nor dragged away, which leaves the cancel button to
            // close it.
            isHideable = false
            isDraggable = false
        }
        setupBottomSheetView(binding.scooterSuspensionLayout)
        with(binding) {
            with(buttons) {
                leftButton.text = getString(R.string.cancel)
                rightButton.text = getString(R.string.confirm_init)
                leftButton.setOnClickListener {
                    closeBottomSheet()
                }
                rightButton.setOnClickListener(ConfirmClickListener(this@SuspendRentalFragment, binding))
            }
        }
    }

    override fun releaseResources() {
        (presenter as SuspendRentalPresenter).loader.clear()
    }

    companion object
}
