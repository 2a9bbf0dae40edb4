/*
 * Shows a history list and a savings summary, and opens a detail screen when a rated entry is
 * tapped. When the view is created, the fragment registers itself with the injected presenter as
 * both view and router, and it installs the list adapter. Each resume sets the toolbar title and
 * starts a history load through the presenter's repository. That load's disposable joins the
 * presenter's disposables, which stopPresenter disposes. showItems and showSavings put the results
 * on screen.
 */
package pro.history

import app.privacy.PrivacyLoadHandler
import elrivia.ResultHandler
import pl.calnenex.carsharing.ui.base.BaseFragment
import app.zendavex.UiEvent
import app.maintenance.viewBinding
import app.maintenance.LoadingDialogHost
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose
import pl.calnenex.carsharing.data.common.ProHistoryItem
import pl.calnenex.carsharing.databinding.FragmentBridaVelBinding
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.calnenex.carsharing.ui.pro.ProDestination
import pl.express.traficar.R
import bridavel.ui.ProHistoryAdapter

class ProHistoryFragment : BaseFragment(), ProHistoryView, ProHistoryRouter, LoadingDialogHost {

    @Inject lateinit var presenter: ProHistoryPresenter

    private val binding by viewBinding(FragmentBridaVelBinding::bind)

    override fun getLayoutResId(): Int = R.layout.fragment_pro_history

    override fun onViewCreated() {
        // View and router are set before any load, because requestData passes presenter.view and
        // the click handler goes through presenter.router. Both are this fragment.
        presenter.view = this
        presenter.router = this

        val adapter = ProHistoryAdapter()
        // The cast expects every tapped item to be a UiEvent.RatingEvent. An entry whose rating is
        // null opens nothing.
        adapter.itemClickListener = { item, position ->
            val event = item as UiEvent.RatingEvent
            event.rating?.let { rating ->
                presenter.router?.showDetails(event.actionType, rating)
            }
        }
        binding.historyRecyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        (activity as? ProActivity)?.setToolbarTitle(getString(R.string.pro_consument_history_toolbar))
        // The history is fetched again each time the screen resumes, not just the first time.
        requestData()
    }

    // The base screen calls startPresenter as it starts and releasePresenter as its view goes:
    // the presenter is let go there, or its loads would be disposed before they begin.
    override fun releasePresenter() {
        presenter.release()
    }

    // The history load ends through LoadingDialogHost (InvoiceCancelTask): the screen has no
    // dialog of its own, so its progress is what goes.
    override fun dismissIfShowing() = hideLoading()

    override fun stopPresenter() {
        // Disposes everything in presenter.disposables, including the load that requestData adds.
        presenter.disposeAll()
    }

    override fun showDetails(actionType: SolveToActionType, rating: SolveToProfileRatingRespose) {
        // Navigates through the view to the rating action screen, passing the tapped entry's
        // action type and rating.
        presenter.view?.navigate(ProDestination.SolveToRatingAction(actionType, rating))
    }

    private fun requestData() {
        presenter.solveToLogic.getHistory(
            view = presenter.view,
            onSuccess = ResultHandler(presenter, 1),
            onFailure = PrivacyLoadHandler(presenter, 1)
        ).addTo(presenter.disposables)
    }

    override fun showItems(items: List<ProHistoryItem>) {
        (binding.historyRecyclerView.adapter as ProHistoryAdapter?)?.setItems(items)
    }

    override fun showSavings(amount: Int, counter: Int) = with(binding) {
        orderCounterTV.text = counter.toString()
        // The counter is shown as plain text, and the amount fills the format argument of the
        // savings string resource.
        savingsBalanceTV.text = resources.getString(R.string.pro_consument_history_savings_amount, amount)
    }

    companion object
}
