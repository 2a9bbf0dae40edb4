/*
 * Shows the ride history screen: a summary of total distance, time and eco rating above a paged
 * list of reservations. setupViews wires the list adapter, makes this fragment the presenter's
 * view and router, and starts loads only for data the presenter does not already hold, so a
 * history or rating kept in the presenter is reused. Further pages load on demand through the
 * adapter and are appended by ReservationsAppender. Every subscription goes into the presenter's
 * disposables, which are cleared when the screen stops.
 */
package app.ui.history

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.maintenance.BaseActivity
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import app.login.HistoryClickListener
import app.map.HistoryDataCallback
import app.navigation.ReservationEvent
import dagger.hilt.android.AndroidEntryPoint
import history.HistoryAdapter
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.HistoryItem
import pl.calnenex.carsharing.databinding.FragmentHistoryBinding
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

@AndroidEntryPoint
class HistoryFragment : BaseFragment(), HistoryView, PassengerActionsListener {

    @Inject
    lateinit var mPresenter: HistoryPresenter

    override val layoutRes = R.layout.fragment_history
    val binding by viewBinding(FragmentHistoryBinding::bind)

    /**
     * Writes the totals both into the summary view and into the separate distance and time labels.
     * The summary is enabled only when its rating is already non-null as well, so this call alone
     * never makes it clickable without a rating.
     */
    override fun showSummary(distance: String, time: String) {
        with(binding.historySummary) {
            totalDistance = distance
            totalTime = time
            this@HistoryFragment.binding.apply {
                this@apply.distance.text = distance
                this@apply.time.text = time
            }
            if (totalDistance != null && totalTime != null && totalRating != null) {
                isEnabled = true
            }
        }
    }

    /**
     * Relies on setupViews having installed a HistoryAdapter; if this is called before that, the
     * cast fails.
     */
    override fun showReservations(reservations: List<HistoryItem>) {
        (binding.historyRecyclerView.adapter as HistoryAdapter).submitItems(reservations)
    }

    override fun showEcoRating(rating: Int, text: String?) {
        binding.historySummary.setTotalRating(rating = rating, text = text)
    }

    override fun onRetry() {
        mPresenter.release()
    }

    override fun setupViews() {
        (activity as BaseActivity).setToolbarTitle(getString(R.string.history_title))
        // Opens the final grade (gamification) screen with the history totals.
        binding.historySummary.setOnClickListener(HistoryClickListener(this, 2))

        binding.historyRecyclerView.apply {
            adapter = HistoryAdapter().apply {
                // Requests the page after the last loaded one. ReservationsAppender appends it to
                // the presenter's history and increments pageNumber, so the next scroll asks for
                // the page after that.
                onLoadMore = {
                    mPresenter.reservationLogic.loadReservationPage(
                        index = mPresenter.pageNumber + 1,
                        // The last month title shown, so a page continuing that month adds none.
                        lastTitleId = mPresenter.history?.reservations
                            ?.lastOrNull { it is HistoryItem.Title }?.id.orEmpty(),
                        dialog = this@HistoryFragment,
                        onSuccessCallback = ReservationsAppender(mPresenter)
                    ).addTo(mPresenter.disposables)
                }
                // The position indexes the presenter's list, which is the same list that was
                // handed to showReservations, so it matches the row that was tapped.
                onItemClick = { _, position ->
                    // Opens the details of the tapped ride; titles open nothing.
                    (mPresenter.history?.reservations?.getOrNull(position) as? HistoryItem.Item)?.let { item ->
                        navigate(ReservationEvent.ReservationLoaded(item.reservation))
                    }
                }
            }
            // The divider is added only when the fragment has a context and the drawable resolves;
            // otherwise the list has no separators.
            this@HistoryFragment.context?.let { fragmentContext ->
                ContextCompat.getDrawable(fragmentContext, R.drawable.divider)?.let {
                    addItemDecoration(
                        DividerItemDecoration(fragmentContext, DividerItemDecoration.VERTICAL).apply { setDrawable(it) }
                    )
                }
            }
        }
        mPresenter.apply {
            analyticsManager.logHistoryOpened()
            // Set before any load starts so that success callbacks can reach this screen through
            // the presenter.
            view = this@HistoryFragment
            // A history already held by the presenter is shown without a request; only when it is
            // null is the last reservation loaded.
            history?.let {
                showReservations(reservations = it.reservations ?: emptyList())
            } ?: reservationLogic.loadLastReservation(
                dialog = this@HistoryFragment,
                onSuccessCallback = HistoryDataCallback(this, 1)
            ).addTo(disposables)
            // The rating is fetched only while the presenter has none. On success it is cached,
            // its ride totals overwrite those in history when history exists, and it is shown with
            // its score label. Specific failures go to EcoRatingLogger.
            if (ecoRating == null) {
                ecoRatingLogic.loadEcoRating(
                    host = view,
                    onSuccessCallback = {
                        ecoRating = it
                        it.totalRideTime?.let { totalRideTime ->
                            history?.totalTime = totalRideTime
                        }
                        it.totalRideDistance?.let { totalRideDistance ->
                            history?.totalDistance = totalRideDistance
                        }
                        view?.showEcoRating(rating = it.ecoRating, text = resProvider.getScoreLabel(it.ecoRating.toDouble()))
                    },
                    onSpecificErrorCallback = EcoRatingLogger
                ).addTo(disposables)
            }
            router = this@HistoryFragment
        }
    }

    /**
     * Cancels every subscription in the presenter's disposables, including a page load that is
     * still running.
     */
    override fun onScreenStop() {
        mPresenter.disposeAll()
    }

    companion object
}
