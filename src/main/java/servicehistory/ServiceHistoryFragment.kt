/*
 * Shows a service history screen with a summary header (services count and eco rating) and a
 * RecyclerView list of items. initViews sets up the toolbar and list adapter, then attaches the
 * fragment to the presenter as view and router. It then either reuses the history already cached
 * on the presenter or asks the repository to load it, with ServiceHistoryLambda storing the result
 * and calling showHistory back. The load subscription is added to the presenter's disposables, and
 * disposeViews calls the presenter's disposeAll.
 */
package servicehistory

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import app.maintenance.BaseView
import app.maintenance.viewBinding
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.ServiceHistoryData
import pl.calnenex.carsharing.databinding.FragmentServiceHistoryBinding
import app.maintenance.BaseNavigationActivity
import servicehistory2.ServiceHistoryAdapter
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo as attachTo

@AndroidEntryPoint
class ServiceHistoryFragment : BaseFragment(), ServiceHistoryView, BaseView {

    companion object

    @Inject lateinit var mPresenter: ServiceHistoryPresenter
    override val layoutRes = R.layout.fragment_service_history
    private val bindingDelegate = viewBinding(FragmentServiceHistoryBinding::bind)
    val binding by bindingDelegate

    /**
     * A null ratingTextColor throws at the !! below. The same color tints the end compound
     * drawable of the primary text.
     */
    override fun showEcoRating(ratingTextColor: Int?, averageRatingText: String?) {
        with(binding.serviceHistorySummary) {
            historyLabel = averageRatingText
            binding.primaryText.apply {
                text = averageRatingText
                setTextColor(ratingTextColor!!)
                compoundDrawablesRelative[2].setTint(ratingTextColor)
            }
            // The summary is only ever enabled here, never disabled.
            if (historyLabel != null) isEnabled = true
        }
    }

    override fun showServicesCount(servicesCount: Int?) {
        binding.serviceHistorySummary.setServicesCount(servicesCount)
    }

    /**
     * The header is filled from the presenter's cached serviceHistory, while the list comes from
     * the argument.
     */
    override fun showHistory(serviceHistoryData: ServiceHistoryData?) {
        mPresenter.serviceHistory?.let { it ->
            mPresenter.view?.showServicesCount(it.totalServiceCount)
            mPresenter.view?.apply {
                val ecoRating = mPresenter.serviceHistory?.userEcoRating?.toDouble()

                showEcoRating(
                    ratingTextColor = when {
                        // Color bands: null or 0 gives black, 2.5 gives the wrong-ride color, 3.5
                        // gives the medium color, and 4.0 or above gives the correct-ride color.
                        ecoRating == null || ecoRating == 0.0 -> mPresenter.resProvider.getColor(
                            R.color.colorBlack)
                        ecoRating < 3.0 && ecoRating > 0 -> mPresenter.resProvider.getColor(R.color.colorWrongRide)
                        ecoRating >= 3 && ecoRating < 4.0 -> mPresenter.resProvider.getColor(R.color.colorMediumRide)
                        else -> mPresenter.resProvider.getColor(R.color.colorCorrectRide)
                },
                    averageRatingText = it.userEcoRating.toString(),
                )
            }
        }

        // The cast relies on initViews having installed a ServiceHistoryAdapter.
        serviceHistoryData?.items?.let { serviceHistoryItems ->
            (binding.serviceHistoryRecyclerView.adapter as ServiceHistoryAdapter).submitItems(serviceHistoryItems)
        }
    }

    override fun releasePresenter() {
        mPresenter.release()
    }

    override fun initViews() {
        (activity as BaseNavigationActivity).apply {
            toolbar?.isVisible = true
            setToolbarTitle("Historia serwis\u00f3w")
        }
        binding.serviceHistoryRecyclerView.apply {
            adapter = ServiceHistoryAdapter()
            // The divider is added only when a context and the drawable are available.
            this@ServiceHistoryFragment.context?.let { ContextCompat.getDrawable(it, R.drawable.divider) }
                ?.let { addItemDecoration(DividerItemDecoration(this@ServiceHistoryFragment.requireContext(), DividerItemDecoration.VERTICAL).apply { setDrawable(it) }) }
        }
        with(mPresenter) {
            // The view is set before loading so that the callback's presenter.view?.showHistory
            // reaches this fragment.
            view = this@ServiceHistoryFragment
            // A cached history is shown immediately; a load is started only when serviceHistory is
            // null, and arity 0 selects the service-history branch of the callback.
            mPresenter.serviceHistory?.let { showHistory(it) }
                ?: mPresenter.reservationLogic.loadServiceHistory(
                    this@ServiceHistoryFragment,
                    ServiceHistoryLambda(this@with, 0),
                )
                    .attachTo(disposables)
            router = this@ServiceHistoryFragment
            binding
        }
    }

    override fun disposeViews() {
        mPresenter.disposeAll()
    }
}
