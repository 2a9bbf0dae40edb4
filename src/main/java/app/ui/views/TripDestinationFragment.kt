/*
 * Collects a trip's destination and justification and, in the internal flow, lets the user pick a
 * business or private trip type. Every onResume runs setupView, which sets this fragment as the
 * presenter's view and router, copies the flow flags from the arguments into the presenter, starts
 * fetching the account switch state and attaches the listeners. Tapping the private tab reads
 * switchAccount and canRentPrivately from the presenter and calls back into this fragment to show
 * one of several container layouts. The presenter is started with release and stopped with
 * disposeAll.
 */
package app.ui.views

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.carsharing.support.hide
import app.carsharing.support.show
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.reservation.SwitchAccount
import pl.calnenex.carsharing.databinding.FragmentTripDestinationBinding
import app.ui.binding.SegmentedControlBinding
import android.content.Intent
import app.carsharing.support.showShortToast
import databinding.TripTypeSwitchBinding
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import app.maintenance.BaseNavigationActivity
import app.maintenance.BasePresenter
import app.maintenance.viewBinding
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripActivity
import pl.calnenex.carsharing.ui.radar.automaticReservation.AutomaticReservationAdapterV2
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class TripDestinationFragment : BaseFragment(), TripDestinationView, ProgressView {

    @Inject
    lateinit var mPresenter: TripDestinationPresenterImpl

    /**
     * Overwritten from the arguments in setupView; when false the trip type switch is hidden and
     * durationType is fixed at 0.
     */
    private var internalFlow = true
    /**
     * When true, setupView prefills both text fields from the current trip.
     */
    private var editingFlow = false
    /**
     * Created once per fragment and reattached to the list on every setupView; its
     * selectedPosition holds the chosen price package.
     */
    private val adapter = AutomaticReservationAdapterV2()

    override val layoutRes = R.layout.fragment_trip_destination
    val binding: FragmentTripDestinationBinding by viewBinding(FragmentTripDestinationBinding::bind)

    val presenter: TripDestinationPresenter
        get() = mPresenter

    companion object {
        /**
         * Bundle.getBoolean returns false for a missing key, so the defaults true and false in
         * setupView apply only when there is no arguments bundle at all.
         */
        const val internalFlowKey = "isInternalFlow"
        const val editingFlowKey = "isEditingFlow"
    }

    // Position 1 is the private trip, any other position the business trip.
    fun onTripTypeChanged(segmentedControl: TripTypeSwitchBinding, position: Int) {
        val tripPresenter = presenter as TripDestinationPresenterImpl
        if (position == 1) {
            // switchAccount is filled by the callback started in setupView, so a tap before that
            // callback runs reads the value the presenter already held.
            when (tripPresenter.switchAccount) {
                SwitchAccount.USER_DATA_COMPLETED -> {
                    // Only a completed account that may also rent privately gets the warning with
                    // pricing; any other case on this branch ends in a blocking message.
                    if (tripPresenter.canRentPrivately) {
                        tripPresenter.view?.showPrivateTripWarning()
                    } else {
                        tripPresenter.view?.showUnableToRent()
                    }
                }
                SwitchAccount.USER_NOT_CONNECTED -> {
                    tripPresenter.view?.showUserNotConnected()
                }
                SwitchAccount.USER_DATA_NOT_COMPLETED -> {
                    tripPresenter.view?.showDataNotCompleted()
                }
                else -> {
                    tripPresenter.view?.showUnableToRent()
                }
            }
        } else {
            tripPresenter.view?.showContent()
        }
        // The segment is selected after the layout change in both branches.
        segmentedControl.segmentedSwitchGroup.selectButton(position)
    }

    override fun showPricePackages(items: List<PricePackageVersion>) {
        // The adapter is read from the list, so before setUpAdapter has attached one the items are
        // dropped.
        binding.reservationPricingRv.adapter?.let { adapter ->
            (adapter as AutomaticReservationAdapterV2).setItems(items)
        }
    }

    override fun showContent() {
        show(binding.businessContainer)
        hide(binding.warningContainer)
        hide(binding.privateContainer)
        hide(binding.pricingContainer)
        hide(binding.connectionContainer)
    }

    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        binding.buttonsContainer.rightButton.isEnabled = isEnabled
    }

    /**
     * The four private-trip layouts all hide the business container and show the warning and
     * private ones; only this one shows the connection container, and only showPrivateTripWarning
     * shows pricing.
     */
    override fun showUserNotConnected() {
        hide(binding.businessContainer)
        show(binding.warningContainer)
        show(binding.privateContainer)
        hide(binding.pricingContainer)
        show(binding.connectionContainer)
        binding.warningDescription.text =
            getString(R.string.business_trip_private_user_not_available)
    }

    override fun showUnableToRent() {
        hide(binding.businessContainer)
        show(binding.warningContainer)
        show(binding.privateContainer)
        hide(binding.pricingContainer)
        hide(binding.connectionContainer)
        binding.warningDescription.text =
            getString(R.string.business_trip_private_trip_unable_to_rent)
    }

    override fun showDataNotCompleted() {
        hide(binding.businessContainer)
        show(binding.warningContainer)
        show(binding.privateContainer)
        hide(binding.pricingContainer)
        hide(binding.connectionContainer)
        binding.warningDescription.text =
            getString(R.string.business_trip_private_trip_data_not_completed)
    }

    override fun showPrivateTripWarning() {
        hide(binding.businessContainer)
        show(binding.warningContainer)
        show(binding.privateContainer)
        show(binding.pricingContainer)
        hide(binding.connectionContainer)
        binding.warningDescription.text =
            getString(R.string.business_trip_private_trip_warning)
    }

    /**
     * Both the old and the new rows are rebound, e.g. moving from 0 to 2 redraws rows 0 and 2 so
     * only one looks selected.
     */
    override fun setSelectedPackage(position: Int) {
        val currentSelectedPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(currentSelectedPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }

    override fun onResume() {
        super.onResume()
        setupView()
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onStartPresenter() {
        (presenter as BasePresenter<*, *>).release()
    }

    override fun setupView() {
        (presenter as BasePresenter<TripDestinationView, ProgressView>).view = this
        (presenter as BasePresenter<TripDestinationView, ProgressView>).router = this

        // Read again on every resume, so the presenter always gets the flags from the current
        // arguments.
        internalFlow = arguments?.getBoolean(internalFlowKey) ?: true
        editingFlow = arguments?.getBoolean(editingFlowKey) ?: false
        (presenter as TripDestinationPresenterImpl).run {
            isInternalFlow = internalFlow
            isEditingFlow = editingFlow
            // A snapshot of the flag taken at each setupView, later read when the private tab is
            // tapped.
            canRentPrivately = businessTripLogic.isFlag()

            // The error callback is empty, so a failed fetch leaves switchAccount unchanged; the
            // subscription joins the presenter's disposables.
            businessTripLogic.fetchSwitchAccount(
                view,
                { switchAccount = it },
                { }
            ).addTo(disposables)

            if (editingFlow) {
                // A missing current trip leaves both values null.
                justification = businessTripLogic.getCurrentTrip()?.comment
                destination = businessTripLogic.getCurrentTrip()?.destinationAddress
            }
        }

        (activity as BaseNavigationActivity).setToolbarTitle(
            getString(R.string.csb_destination_location)
        )
        // switchButton1 maps to position 0 (business) and switchButton2 to position 1 (private).
        binding.segmentedControlGroup.run {
            switchButton1.setOnClickListener {
                onTripTypeChanged(this, 0)
            }
            switchButton2.setOnClickListener {
                onTripTypeChanged(this, 1)
            }
        }

        // Each watcher gets the fragment and the binding, so it can reach the presenter and the
        // character counters.
        binding.destinationEt.addTextChangedListener(
            DestinationTextWatcher(
                this,
                binding
            )
        )

        binding.tripJustificationEt.addTextChangedListener(
            JustificationTextWatcher(
                this,
                binding
            )
        )

        binding.connectionContainer.setOnClickListener {
            (presenter as TripDestinationPresenterImpl).onConnectAccountClicked()
        }

        binding.buttonsContainer.run {
            rightButton.setOnClickListener {
                (presenter as TripDestinationPresenterImpl).onConfirmClicked(
                    binding.destinationEt.text.toString(),
                    binding.tripJustificationEt.text.toString()
                )
            }

            leftButton.setOnClickListener {
                onBackPressed()
            }
        }

        // Outside the internal flow the trip type cannot be changed, so the switch is hidden and
        // the business layout stays.
        if (internalFlow) {
            setupTripTypeSwitch()
        } else {
            (presenter as TripDestinationPresenterImpl).durationType = 0
            hide(binding.segmentedControlGroup.root)
        }

        // Starts in the business layout with confirm disabled; updateSubmitState at the end of
        // setupView may enable it.
        show(binding.businessContainer)
        binding.buttonsContainer.run {
            rightButton.isEnabled = false
            setRightButtonText(getString(R.string.action_confirm))
            setLeftButtonText(getString(R.string.action_back))
        }

        if (editingFlow) {
            binding.destinationEt.run {
                val destinationValue =
                    (presenter as TripDestinationPresenterImpl).destination
                setText(destinationValue)
                // The counter shows the length of the prefilled text.
                binding.destinationCharCounterTv.text = getString(
                    R.string.trip_justification_and_destination_counter,
                    destinationValue?.length
                )
            }
            binding.tripJustificationEt.run {
                val justificationValue =
                    (presenter as TripDestinationPresenterImpl).justification
                setText(justificationValue)
                binding.justificationCharCounterTv.text = getString(
                    R.string.trip_justification_and_destination_counter,
                    justificationValue?.length
                )
            }
        } else {
            // A new trip starts with both counters at zero.
            binding.destinationCharCounterTv.text = getString(
                R.string.trip_justification_and_destination_counter,
                0
            )
            binding.justificationCharCounterTv.text = getString(
                R.string.trip_justification_and_destination_counter,
                0
            )
        }

        // The list is wired before updateSubmitState runs.
        setUpAdapter()
        (presenter as TripDestinationPresenterImpl).updateSubmitState()
    }

    override fun setLoading(loading: Boolean) = setConfirmButtonEnabled(loading)

    /**
     * Tab selection is handled as a price package selection.
     */
    override fun setSelectedTab(position: Int) = setSelectedPackage(position)

    override fun showProgress8() = hideEmptyState()

    override fun openAccountSwitching() {
        // Opens settings with two boolean extras set to true.
        startActivity(Intent(context, SettingsActivity::class.java).apply {
            putExtra("OPEN_SWITCH_ACCOUNTS", true)
            putExtra("IS_BUSINESS_TRIP_FLOW", true)
        })
    }

    override fun showError() {
        showShortToast(R.string.unknown_error)
    }

    // An invalid form cannot be confirmed.
    override fun showFormError() {
        setConfirmButtonEnabled(false)
    }

    // This screen has no date or time to pick; the trip's period is chosen on an earlier step.
    override fun showDatePicker() = Unit

    override fun showTimePicker() = Unit

    override fun onStopPresenter() {
        (presenter as BasePresenter<*, *>).disposeAll()
    }

    override fun hideEmptyState() {
        (activity as BusinessTripActivity).hideEmptyState()
    }

    private fun setUpAdapter() {
        // Orientation 1 is vertical; vertical scrolling is disabled, so the list does not scroll
        // on its own.
        val layoutManager = object : LinearLayoutManager(context, 1, false) {
            override fun canScrollVertically() = false
        }

        // Taps on a package go through PackageSelectedAction, which gets this fragment.
        adapter.setItemClickListener(PackageSelectedAction(this))
        binding.reservationPricingRv.run {
            this.adapter = this@TripDestinationFragment.adapter
            this.layoutManager = layoutManager
        }
    }

    private fun setupTripTypeSwitch() {
        binding.segmentedControlGroup.run {
            // The switch starts on the business type, which shows the business layout, before the
            // pre-switch group is hidden.
            onTripTypeChanged(this, 0)
            hide(preSegmentedGroup)
            show(segmentedSwitchGroup)

            switchButton1.setText(getString(R.string.button_trip_type_work))
            switchButton2.setText(getString(R.string.button_trip_type_private))
            (presenter as TripDestinationPresenterImpl).durationType = 0
        }
    }
}
