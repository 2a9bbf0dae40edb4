/*
 * Shows the radar filter list and wires it to RadarFilterPresenter, which holds the screen's state
 * and services. setupViews binds the presenter and reads edit mode from the arguments and the
 * saved filter from config. It then builds the list items asynchronously, hands them to
 * FilterItemsCallback and attaches the apply and hide listeners. Those listeners and callbacks
 * reach back through mPresenter and call this fragment's RadarFilterView methods to show items or
 * errors, or to finish.
 */
package radar.filter

import app.carsharing.support.hide
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.toast.MessageType
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.CarFilterItem
import pl.calnenex.carsharing.data.common.radar.RadarFilterModel
import pl.calnenex.carsharing.databinding.FragmentRadarFilterBinding
import filter.FilterAdapter
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class RadarFilterFragment : BaseMvpFragment(), RadarFilterView, NavigationRouter {

    override val layoutId: Int = R.layout.fragment_radar_filter

    val binding: FragmentRadarFilterBinding by viewBinding(FragmentRadarFilterBinding::bind)

    @Inject lateinit var mPresenter: RadarFilterPresenter

    /**
     * Needs setupViews to have set a FilterAdapter first, or the cast throws.
     */
    override fun showFilterItems(listFilter: List<CarFilterItem>) {
        (binding.radarFilterList.adapter as FilterAdapter).submitItems(listFilter)
    }

    override fun showNoCarsError() {
        showInfoMessage(R.string.radar_no_cars_error_title, R.string.radar_no_cars_error_description, MessageType.ERROR)
    }

    override fun finishScreen() {
        activity?.finish()
    }

    override fun showUpdateStep() {
        hide(binding.radarFilterStep)
        binding.radarNextBtn.text = getString(R.string.update)
    }

    fun loadFilters() {
        mPresenter.release()
    }

    override fun onViewDestroyed() {}

    override fun setupViews() {
        mPresenter.setRouter(this)
        mPresenter.bindView(this)
        val adapter = FilterAdapter()
        adapter.itemClickListener = { _, _ ->
        }
        binding.radarFilterList.adapter = adapter
        // Missing arguments or a missing IS_EDIT key both mean new mode.
        mPresenter.editMode = arguments?.getBoolean("IS_EDIT") ?: false
        mPresenter.filterModel = mPresenter.config.radarFilter

        val filterModel = mPresenter.filterModel ?: RadarFilterModel()

        // Built from the saved filter when there is one, else from a default model; an error shows
        // the no-cars message, and the subscription is tied to the presenter's disposables.
        mPresenter.carLogic.buildCarMarkers(filterModel.carFilters).subscribeBy(onError = { showNoCarsError() }, onSuccess = FilterItemsCallback(mPresenter)).addTo(mPresenter.disposables)

        mPresenter.analyticsManager.trackScreenOpened()

        if (mPresenter.editMode){
            mPresenter.analyticsManager.trackEditMode()
            mPresenter.view?.showUpdateStep()
        } else {
            mPresenter.analyticsManager.trackNewMode()
        }

        binding.radarNextBtn.setOnClickListener(ApplyClickListener(this))
        binding.radarFilterHideBtn.setOnClickListener(HideClickListener(this))
    }

    companion object
}
