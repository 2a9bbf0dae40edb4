/*
 * Screen that lists hub locations and lets the user narrow them to one city by checking a chip.
 * setupViews binds itself to the presenter as both view and router before calling initData,
 * because initData calls straight back into showHubTooltip, showCities and showMobilityHubs. Each
 * city chip carries its city id in its tag, which showCities sets and the checked-state listener
 * reads. The listener writes that id into the presenter and reloads the list; clearing the check
 * sets the id to null and also reloads. Item taps go back to the presenter with the tapped
 * position.
 */
package hublocation

import app.zendavex.HubLocationAdapter
import app.maintenance.BaseNavigationActivity
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import com.google.android.material.chip.Chip
import databinding.FragmentHubLocationBinding
import app.carsharing.support.hide
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.express.traficar.R
import util.ListUpdateRunnable
import app.seltevel.LocationUtils

class HubLocationFragment : ScreenFragment(), HubLocationView, PassengerActionsListener {

    /**
     * Chip changes, item taps and the resume and stop callbacks are forwarded to this presenter.
     */
    @Inject
    lateinit var mPresenter: HubLocationPresenter

    /**
     * Exposes the presenter only through its LocationUtils interface.
     */
    val presenter: LocationUtils
        get() = mPresenter

    override val layoutId = R.layout.fragment_hub_location

    private val binding by viewBinding(FragmentHubLocationBinding::bind)

    /**
     * The chip currently styled as selected, kept so its colours can be reset when another chip is
     * checked or the check is cleared; null when none is.
     */
    private var selectedChip: Chip? = null

    override fun setupViews() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        binding.run {
            // checkedId is the list of checked chip ids: only its first entry is used, and an
            // empty list means the check was cleared.
            cityPicker.setOnCheckedStateChangeListener { group, checkedId ->
                if (checkedId.isNotEmpty()) {
                    val selectedChip = group.findViewById<Chip>(checkedId.first())
                    // Restores the previous chip's unselected colours before the new one is
                    // highlighted.
                    this@HubLocationFragment.selectedChip?.run {
                        setChipBackgroundColorResource(R.color.colorWhite)
                        setChipStrokeColorResource(R.color.neutral_03)
                    }
                    selectedChip.setChipBackgroundColorResource(R.color.colorPrimary)
                    selectedChip.setChipStrokeColorResource(R.color.colorPrimary)
                    this@HubLocationFragment.selectedChip = selectedChip
                    // A chip without a tag changes only the styling; no city id is stored and
                    // nothing reloads.
                    selectedChip.tag?.let { cityId ->
                        mPresenter.selectedCityId = cityId as Int
                        mPresenter.loadHubLocations()
                    }
                } else {
                    this@HubLocationFragment.selectedChip?.setChipBackgroundColorResource(R.color.colorWhite)
                    this@HubLocationFragment.selectedChip?.setChipStrokeColorResource(R.color.neutral_03)
                    this@HubLocationFragment.selectedChip = null
                    mPresenter.selectedCityId = null
                    mPresenter.loadHubLocations()
                }
            }
            // Leaves through the activity's back dispatcher instead of opening a new screen.
            mapBtn.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        val adapter = HubLocationAdapter()
        binding.locationsList.adapter = adapter
        adapter.setItemClickListener { type, position ->
            mPresenter.onHubLocationSelect(type, position)
        }
        // Missing arguments and a missing key both count as the non-orange flow.
        val isOrangeFlow =
            arguments?.getBoolean("IS_ORANGE_FLOW") ?: false
        val hubAdapter = HubLocationAdapter()
        binding.locationsList.adapter = hubAdapter
        hubAdapter.setItemClickListener { type, position ->
            mPresenter.onHubLocationSelect(type, position)
        }
        // The cast requires the hosting activity to be a BaseNavigationActivity.
        if (isOrangeFlow) {
            (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.trip_local_place_toolbar))
        }
        mPresenter.initData(isOrangeFlow)
    }

    override fun onResumeView() {
        mPresenter.release()
    }

    override fun onStopView() {
        mPresenter.disposeAll()
    }

    override fun showMobilityHubs(locations: List<HubLocation>) {
        val locationsList = binding.locationsList
        // Posting queues the update on the list's message queue instead of changing it inline.
        locationsList.post(ListUpdateRunnable(1, locationsList, locations))
    }

    override fun showCities(cities: List<City>) {

        binding.cityPicker.removeAllViews()
        // Each chip is inflated unattached so it can be configured before addView; being checkable
        // lets it take part in the picker's checked state.
        cities.forEach { city ->
            val chip = layoutInflater.inflate(
                R.layout.view_hub_chip,
                binding.cityPicker,
                false
            ) as Chip
            chip.text = city.name
            chip.tag = city.id
            chip.isCheckable = true
            binding.cityPicker.addView(chip)
        }
    }

    /**
     * Called by the presenter in the orange flow: swaps the header text and hides the map button.
     */
    override fun showHubTooltip() {
        binding.reservationLocationText.text = getString(R.string.trip_local_place_tooltip)
        binding.mapBtn.hide()
    }

    companion object
}
