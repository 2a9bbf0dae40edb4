/*
 * Hosts the destination search screen: it wires the toolbar, the two address fields and the home
 * and work views to listeners, and registers itself as both view and router of the injected
 * presenter. Typing in either field feeds the presenter's query stream, results come back through
 * showPlaces, and picking a row ends in onSearchClosed, which runs the callback set by the caller.
 */
package searchdestination

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AddressAdapter
import databinding.SearchDestinationBinding
import javax.inject.Inject
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import pl.express.traficar.R
import presentation.BaseViewFragment
import app.maintenance.viewBinding

class SearchDestinationFragment : BaseViewFragment(), SearchDestinationScreen, SearchDestinationNavigator {

    /**
     * Set by whoever opens this screen; it runs both from the toolbar close button and after a
     * result is picked.
     */
    var callback: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.csb_fragment_search_destination

    val binding: SearchDestinationBinding by viewBinding(BindingFactory)

    @Inject
    lateinit var mPresenter: SearchDestinationPresenter

    override fun bindViews() {
        binding.toolbar.ivToolbarLeft.setImageResource(R.drawable.csb_ic_close_black)
        binding.toolbar.tvToolbarMiddle.text = getString(R.string.csb_address)
        val callbackOnClick = CallbackClickListener(this);
        binding.toolbar.ivToolbarLeft.setOnClickListener(callbackOnClick)

        // attachView at once shows the keyboard and address and starts the query pipeline, so
        // mPresenter must already be injected when bindViews runs.
        mPresenter.attachRouter(this)
        mPresenter.attachView(this)

        // Both fields feed the same query stream, so the presenter cannot tell which field a query
        // came from.
        binding.xSearchDestinationItem.xUserLocationTv.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.xSearchDestinationItem.xUserLocationTv.addTextChangedListener(AddressTextWatcher(this))
        binding.xSearchDestinationItem.xDestinationLocationTv.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.xSearchDestinationItem.xDestinationLocationTv.addTextChangedListener(AddressTextWatcher(this))
        binding.xWorkAddressDv.setOnClickListener(SwitchClickListener(this, 0))
        binding.xHomeAddressDv.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun releaseViews() {
        mPresenter.clear()
    }

    /**
     * A new adapter and layout manager are built for every result list instead of updating the old
     * ones; a row click reports its index to onAddressClicked.
     */
    override fun showPlaces(places: List<SearchResult>) {
        val adapter = AddressAdapter().also {
            it.setResults(places)
            it.setClickListener(mPresenter::onAddressClicked)
        }
        val layoutManager = LinearLayoutManager(context)

        binding.addressList.layoutManager = layoutManager
        binding.addressList.adapter = adapter
    }

    override fun showAddress(address: String) {
        binding.xSearchDestinationItem.xUserLocationTv.setText(address)
    }

    /**
     * Does nothing while the fragment has no activity; the keyboard is toggled, so a call made
     * while it is already shown hides it.
     */
    override fun showKeyboard() {
        activity?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }


    /**
     * Called by the presenter after a result is published, so picking a result closes the screen
     * through the same callback as the toolbar button.
     */
    override fun onSearchClosed() {
            callback?.invoke()
    }

    // The search shows no progress of its own, so showing and hiding change nothing here.
    override fun onShow() = Unit

    override fun onHide() = Unit

    companion object {
    }
}
