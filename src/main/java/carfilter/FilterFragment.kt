/*
 * Shows car filters in a half-expanded bottom sheet with a switch for each filter option and a
 * list of filter items. In onViewReady the fragment binds itself to FilterPresenter and loads the
 * stored FilterModel into the switches. It then starts the car-marker request and attaches the
 * listeners. The fragment and the adapter's click lambda read and write the presenter's
 * filteredCars and currentModel fields directly. So the presenter must be bound before the rest of
 * the setup runs.
 */
package carfilter

import android.view.View
import app.zendavex.CheckedChange
import app.zendavex.ListEvent
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.carsharing.support.showShortToast
import app.switchaccount.CallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.common.CarFilterItem
import pl.calnenex.carsharing.databinding.FragmentFilterBinding
import filter.FilterAdapter
import pl.express.traficar.R
import reportissue.ReportIssueActionClickListener
import reportissue.ReportIssueLambda
import reportissue.ReservationClickListener
import reportissue.ReservationDetailsPresenter
import rx.RxUtils.subscribeTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import verification.ZoneCheckedListener

class FilterFragment
    : HiltFragmentBase(), FilterScreen, NavigationRouter {

    @Inject
    lateinit var mPresenter: FilterPresenter

    private val layoutId: Int = R.layout.fragment_filter

    private val binding by viewBinding(FragmentFilterBinding::bind)

    override fun getLayoutResId() = layoutId

    override fun showFilterList(listFilter: List<CarFilterItem>) {
        val recyclerView = binding.filterList
        // Posted rather than applied inline. FilterListUpdater casts the list's adapter, so the
        // adapter set in onViewReady must be attached by the time the runnable runs.
        recyclerView.post(FilterListUpdater(recyclerView, listFilter))
    }

    override fun showFilterModel(filterModel: FilterModel, emailVerified: Boolean) {
        with(binding) {
            filterZone.binding.filterSwitch.isChecked = filterModel.isZone
            filterParkings.binding.filterSwitch.isChecked = filterModel.isSpecialParkings
            filterCompany.binding.filterSwitch.isChecked = filterModel.isCompanyCars
            // The company switch gets its checked state even when it is hidden.
            filterCompany.visibility = if (emailVerified) View.VISIBLE else View.GONE
            filterCarRelocation.binding.filterSwitch.isChecked = filterModel.programPro
            filterClusterCars.binding.filterSwitch.isChecked = filterModel.shouldClusterCars
        }
    }

    override fun onViewReady() {
        mPresenter.setRouter(this)
        // Router and view are registered first because later steps reach the screen through
        // mPresenter.view.
        mPresenter.bindView(this)
        bottomSheetBehavior = setupBottomSheet(
            binding.filterBottomSheet,
            null,
            BottomSheetBehavior.STATE_HALF_EXPANDED
        )
        // The sheet stays at half-expanded because the user cannot drag it.
        bottomSheetBehavior.isDraggable = false
        val filterAdapter = FilterAdapter().apply {
            // Each click passes the previous filteredCars back into filterCarsByRadius, so results
            // build on one another across clicks. The list is redrawn only when the result is
            // non-null.
            itemClickListener =
                { data: ListEvent, position: Int ->
                    mPresenter.filteredCars = mPresenter.carLogic.filterCarsByRadius(
                        mPresenter.filteredCars,
                        data as CheckedChange,
                        position
                    )
                    mPresenter.filteredCars?.let { mPresenter.view?.showFilterList(it) }
                }
        }
        binding.filterList.adapter = filterAdapter
        mPresenter.analyticsManager.trackFilterScreenOpened()

        // Falls back to default filters when none are stored
        val model = mPresenter.config.filterModel.also {
            // This stores the stored model or null. The default FilterModel() from the fallback is
            // never kept in currentModel.
            mPresenter.currentModel = it
        } ?: FilterModel()
        mPresenter.view?.showFilterModel(model, mPresenter.accountLogic.isEmailConfirmed())
        // Markers are built from the same model the switches show, so a missing stored model uses
        // the default filters.
        val carsObservable = mPresenter.carLogic.buildCarMarkers(model.carFilters)
        val subscriberOrdinal1 = ReservationDetailsPresenter(mPresenter, 1)
        // A failure only shows a toast. The subscription is collected in the presenter's
        // disposables.
        subscribeTo(
            carsObservable.subscribeBy(onError = { showShortToast(R.string.error_something_went_wrong) }, onSuccess = subscriberOrdinal1),
            mPresenter.disposables
        )

        binding.filterParkings.setOnCheckedChangeListener(ZoneCheckedListener(this, 3))

        binding.filterZone.setOnCheckedChangeListener(
            ZoneCheckedListener(
                this,
                1
            )
        )

        binding.filterCarRelocation.setOnCheckedChangeListener(
            CallbackDispatcher(
                this,
                2
            )
        )

        binding.filterCompany.setOnCheckedChangeListener(
            ReportIssueLambda(
                this, 2
            )
        )

        // This edits currentModel in place and does nothing when no stored model was loaded.
        binding.filterClusterCars.setOnCheckedChangeListener { isChecked ->
            mPresenter.currentModel?.let {
                it.shouldClusterCars = isChecked
            }
        }

        binding.filterConfirmBtn.setOnClickListener(ReportIssueActionClickListener(this, 2))


        binding.filterToolbar.setNavigationOnClickListener(
            ReservationClickListener(
                this, 2
            )
        )
        openSheet()
        installInsetsListener(binding.filterBottomSheet)
    }

    override fun onStopCleanup() {
    }

    override fun releaseResources() {
        // Presenter cleanup happens here rather than in onStopCleanup, which is empty.
        mPresenter.release()
    }

    companion object
}
