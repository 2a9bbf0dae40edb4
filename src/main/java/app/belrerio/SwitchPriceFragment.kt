/*
 * Screen for switching a reservation's price package. onViewReady binds the presenter, reads the
 * VIN and reservation id from arguments, wires the cancel and confirm buttons, and sets up the
 * package list; onResume then loads the car. Package taps flow through PriceSelectionHandler into
 * the presenter, which calls back here to update the selection and the confirm button.
 * navigateToAuth opens the auth activity.
 */
package app.belrerio

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.zendavex.ScreenAction
import app.maintenance.BaseScreenFragment
import app.maintenance.viewBinding
import app.callbacks.PresenterFailureCallback
import pricing.ui.PricePackageAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.databinding.FragmentBelreRioBinding
import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.express.traficar.R
import javax.inject.Inject

@AndroidEntryPoint
class SwitchPriceFragment() : BaseScreenFragment(), SwitchPriceView, AuthNavigator {

    @Inject
    lateinit var mPresenter: SwitchRentalPresenter

    override val layoutId: Int = R.layout.fragment_switch_account_price

    override fun getLayoutResId(): Int = layoutId

    private var vehicleVin: String? = null
    private var adapter: PricePackageAdapter? = null

    override fun showPricePackages(adapterList: List<PricePackageVersion>) {
        // Items go to whatever adapter the list holds; onViewReady sets it to a
        // PricePackageAdapter.
        binding.carPricingRv.adapter?.let { ra ->
            (ra as PricePackageAdapter).submitItems(adapterList)
        }
    }

    /**
     * Both the old and new rows are redrawn so the old highlight clears. For example, moving from
     * 2 to 5 refreshes rows 2 and 5.
     */
    override fun selectPackage(position: Int) {
        adapter?.let { ra ->
            val previous = ra.selectedPosition
            ra.selectedPosition = position
            ra.notifyItemChanged(previous)
            ra.notifyItemChanged(ra.selectedPosition)
        }
    }

    override fun enableConfirm() {
        binding.confirmButton.isEnabled = true
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so returning to the screen reloads the car. An empty VIN, which
        // onViewReady stores when the argument is missing, skips the load.
        vehicleVin?.takeIf { it.isNotEmpty() }?.let { vin ->
            val presenter = mPresenter
            presenter.carLogic.loadCar(
                vin,
                presenter.view,
                ScreenAction(presenter, 1),
                PresenterFailureCallback(presenter, 1),
            ).addTo(presenter.disposables)
        }
    }

    override fun navigateToAuth(email: String) {
        // Opens sign-in as a non-business login and passes the email along.
        Intent(requireContext(), AuthActivity::class.java).apply {
            putExtra("IS_BUSINESS_LOGIN", false)
            putExtra("EMAIL", email)
        }.let {
            startActivity(it)
        }
    }

    override fun releaseResources() {
        mPresenter.disposeAll()
    }

    override fun onStopCleanup() {
    }

    override fun onViewReady() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        vehicleVin = arguments?.getString("vehicleVin") ?: ""
        // Bundle.getLong returns 0 for a missing key, so the id is null only when there are no
        // arguments at all.
        val reservationId = arguments?.getLong("reservationId")

        binding.apply {
            cancelButton.setOnClickListener(SheetClickListener(this@SwitchPriceFragment, 0))
            confirmButton.setOnClickListener(ConfirmClickListener(reservationId, this@SwitchPriceFragment))
        }

        adapter = PricePackageAdapter()

        // Orientation 1 is LinearLayoutManager's vertical layout, not reversed.
        val layoutManager = object : LinearLayoutManager(context, 1, false) {}

        adapter?.let {
            it.itemClickListener = PriceSelectionHandler(this)
        }

        binding.carPricingRv.let { rv ->
            rv.adapter = adapter
            rv.layoutManager = layoutManager
        }
    }

    val binding by viewBinding(FragmentBelreRioBinding::bind)

    companion object
}
