/*
 * Bottom-sheet screen for filtering scooters by battery level and by the no-rental range.
 * initViews wires the presenter, a non-draggable sheet and four listeners. It then loads the
 * stored config values into the presenter and checks the matching radio buttons. The radio
 * listeners only change the presenter's pending values; of the four listeners, only
 * ApplyFilterClickListener writes them back to config.
 */
package solsalor

import app.format.setupBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import pl.calnenex.carsharing.databinding.FragmentSolsaLorBinding
import pl.express.traficar.R
import javax.inject.Inject

class ScooterFilterFragment : BottomSheetFragment(), ScooterFilterView, PassengerActionsListener {

    override val layoutId: Int = R.layout.fragment_scooter_filter
    private val binding by viewBinding(FragmentSolsaLorBinding::bind)

    /**
     * Every cast to ScooterFilterPresenter, here and in the listeners, throws if some other
     * FilterPresenter is injected.
     */
    @Inject
    lateinit var mPresenter: FilterPresenter


    override fun releasePresenter() {
        (mPresenter as ScooterFilterPresenter).release()
    }

    override fun initViews() {
        val presenter = mPresenter as ScooterFilterPresenter
        presenter.setRouter(this)
        presenter.bindView(this)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.filterBottomSheet)
        bottomSheetBehavior.isDraggable = false
        setupBottomSheet(binding.filterBottomSheet)
        binding.filterToolbar.setNavigationOnClickListener(BackNavigationListener(this))
        binding.filterConfirmBtn.setOnClickListener(ApplyFilterClickListener(this))
        binding.batteryLevelRadioGroup.setOnCheckedChangeListener(BatteryLevelChangeListener(this))
        binding.noRentalScootersGroup.setOnCheckedChangeListener(RangeChangeListener(this))
        openSheet()
        presenter.analyticsManager.logScooterFilterShown()
        // Config seeds the pending values, so the sheet opens on what config holds: count 20 and
        // position 24 check bl20 and nr24.
        presenter.batteryLevel = presenter.config.getCount()
        presenter.range = presenter.config.getPosition()
        presenter.view?.setFilterSelection(presenter.batteryLevel, presenter.range)
    }

    override fun disposePresenter() {
        (mPresenter as ScooterFilterPresenter).disposeAll()
    }

    /**
     * Unmatched values fall back to the All buttons: battery 50 checks blAll, and range 0 checks
     * nrAll.
     */
    override fun setFilterSelection(batteryLevel: Int, range: Int) {
        binding.batteryLevelRadioGroup.check(
            when (batteryLevel) {
                10 -> R.id.bl10
                20 -> R.id.bl20
                30 -> R.id.bl30
                else -> R.id.blAll
            }
        )
        binding.noRentalScootersGroup.check(
            when (range) {
                12 -> R.id.nr12
                24 -> R.id.nr24
                48 -> R.id.nr48
                else -> R.id.nrAll
            }
        )
    }

    companion object
}
