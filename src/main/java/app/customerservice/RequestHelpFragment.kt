/*
 * Shows help options as a list, either loaded from the customer logic for the top-level screen or
 * passed in through arguments for a nested sub-list. onViewReady binds this fragment as the
 * presenter's view and router, then fills the list. Taps on the list go through the presenter's
 * router back into this fragment, which pushes a nested RequestHelpFragment, a SubmitHelpFragment
 * or a LostItemsFragment. It may also show a dialog whose buttons run CancelAction or
 * ReportRequiredAction. Subscriptions are kept in the presenter's disposables and disposed in
 * onViewStopped.
 */
package app.customerservice

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.zendavex.HelpListEvent
import dagger.hilt.android.AndroidEntryPoint
import app.lostitems.ErrorHandlerLambda
import io.reactivex.rxjava3.kotlin.addTo
import hilt.fragment.base.LostItemsFragment
import help.ui.HelpListAdapter
import app.help.SubmitHelpFragment
import javax.inject.Inject
import app.carsharing.support.show
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.api.customerService.HelpListItem
import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.databinding.FragmentRequestHelpBinding
import app.maintenance.BaseNavigationActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R

@AndroidEntryPoint
class RequestHelpFragment : BaseCustomerFragment(),
    CustomerServiceView,
    HelpListView {

    @Inject
    lateinit var mPresenter: RequestHelpPresenter
    private var adapter: HelpListAdapter? = null
    /**
     * True when options came from arguments; such nested lists leave out the lost-items row.
     */
    private var fromHelpOptions = false

    val binding by viewBinding(BindingFactory)

    override val layoutId: Int
        get() = R.layout.fragment_request_help

    /**
     * Wraps each option as an item and appends a lost-items row only on the top-level screen. For
     * example, three top-level options give four items, with lost items last. Before onViewReady
     * has created the adapter, the adapter stays null and nothing is submitted.
     */
    private fun populateList(helpOptions: List<HelpOption>) {
        val items = mutableListOf<HelpListItem>()
        helpOptions.forEach {
            items.add(HelpListItem.HelpOptionItem(it))
        }
        if (!fromHelpOptions)
            items.add(HelpListItem.LostItemsItem)

        binding.requestHelpRv.show()
        binding.requestHelpRv.adapter = adapter?.also {
            it.submitItems(items)
            it.itemClickListener = { item, _ ->
                val presenter = getPresenter() as RequestHelpPresenter
                when (val event = item as HelpListEvent) {
                    is HelpListEvent.OpenHelpList -> {
                        presenter.router?.openHelpList(event.title, event.helpOptions)
                    }
                    is HelpListEvent.ShowHelpDialog -> {
                        // The dialog's positive label is "send" when the option requires a report
                        // and "ok" otherwise. Cancelling only dismisses the loader.
                        presenter.view?.also { _view ->
                            val option = event.helpOption
                            _view.showDialog(
                                    title = option.title ?: presenter.resProvider.getString(R.string.empty_string),
                                    message = option.body ?: presenter.resProvider.getString(R.string.empty_string),
                                    subtitle = if (option.reportRequired == true) presenter.resProvider.getString(R.string.action_send)
                                    else presenter.resProvider.getString(R.string.ok),
                                    onNegativeClick = CancelAction(presenter),
                                    onPositiveClick = ReportRequiredAction(option, presenter))
                        }
                    }
                    is HelpListEvent.OpenHelpOption -> {
                        presenter.router?.openHelpOption(event.helpOption)
                    }
                    is HelpListEvent.OpenLostItems -> {
                        presenter.router?.openLostItems()
                    }
                }
            }
        }
    }

    override fun navigateToMain() {
        context?.also {
            // Clearing the task leaves MainActivity as the only activity in the new task.
            val intent = Intent(it, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            it.startActivity(intent)
        }
    }

    /**
     * Pushes a new instance of this fragment. The argument keys must match those read in
     * onViewReady, which then shows the given options directly.
     */
    override fun openHelpList(title: String, helpOptions: List<HelpOption>) {
        (activity as BaseNavigationActivity).showScreen(RequestHelpFragment().apply {
            arguments = bundleOf("HELP_OPTIONS" to helpOptions, "FRAGMENT_TITLE" to title)
        }, title)
    }

    override fun showHelpItems(items: List<HelpOption>) {
        populateList(items)
    }

    override fun openLostItems() {
        (activity as BaseNavigationActivity).showScreen(LostItemsFragment(), getString(R.string.customer_service_lost_items))
    }

    override fun openHelpOption(helpOption: HelpOption) {
        (activity as BaseNavigationActivity).showScreen(SubmitHelpFragment().apply {
            arguments = bundleOf("HELP_OPTION" to helpOption)
        }, helpOption.name)
    }

    override fun onViewStarted() {
        mPresenter.release()
    }

    override fun onViewReady() {
        adapter = HelpListAdapter()
        mPresenter.apply {
            bindView(this@RequestHelpFragment)
            setRouter(this@RequestHelpFragment)
            val helpOptions = arguments?.getParcelableArrayList<HelpOption>("HELP_OPTIONS")
            val title = arguments?.getString("FRAGMENT_TITLE") ?: getString(R.string.customer_service_title)
            // This must be set before populateList runs, because populateList reads it to decide
            // on the lost-items row.
            fromHelpOptions = helpOptions != null

            (activity as BaseNavigationActivity).setToolbarTitle(title)
            if (fromHelpOptions) {
                populateList(helpOptions ?: listOf())
            } else {
                // On success, ResultCallback kind 0 calls showHelpItems, which refills the list.
                customerLogic.loadHelpOptions(
                    view,
                    ResultCallback(this, 0),
                    ErrorHandlerLambda(1, this)).addTo(disposables)
                analyticsManager.trackScreen()
                // Until loading finishes, the list shows just the lost-items row.
                populateList(listOf())
            }
        }
    }

    override fun onViewStopped() {
        // Cancels the loading and report subscriptions added to the presenter's disposables.
        mPresenter.disposeAll()
    }

    /**
     * The click listener casts this back to RequestHelpPresenter to reach its view, router and
     * resources.
     */
    fun getPresenter(): HelpPresenterContract = mPresenter

    private object BindingFactory : (View) -> FragmentRequestHelpBinding {
        override fun invoke(view: View): FragmentRequestHelpBinding = FragmentRequestHelpBinding.bind(view)
    }

    companion object
}
