/*
 * Shows address search results as buttons, updating the list through a diff instead of a full
 * reset. submitItems assigns the delegated searchResults property, whose observer diffs the old
 * and new lists. The diff matches items by coordinates and compares contents with equals. Binding
 * sets each button's text from a formatted string of name and sub-name, and attaches a listener
 * that reports clicks with the holder's position.
 */
package app.zendavex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ConfirmCancelButtonsBinding
import com.google.android.material.button.MaterialButton
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.express.traficar.R

class AddressAutocompleteAdapter : BaseListAdapter<SearchResult>() {

    /**
     * afterChange runs after the new list is stored, so the adapter already reads the new list
     * through items while the diff is dispatched.
     */
    private var searchResults: List<SearchResult> by ItemsObservableProperty(emptyList(), this)

    class AddressViewHolder(
        val binding: ConfirmCancelButtonsBinding
    ) : BaseTripViewHolder<SearchResult>(binding.root) {
        override fun bind(item: SearchResult, listener: ((ListEvent, Int) -> Unit)?) {
            with(binding.cancelButton) {
                this.text = binding.root.context.getString(R.string.destination_address, item.name, item.subName)
                this.setOnClickListener(ItemClickListener(listener, this@AddressViewHolder))
            }
        }
    }

    class ItemsObservableProperty(
        initialValue: List<SearchResult>,
        val adapter: AddressAutocompleteAdapter
    ) : ObservableProperty<List<SearchResult>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<SearchResult>,
            newValue: List<SearchResult>
        ) = adapter.dispatchDiff(oldValue, newValue, SearchResultComparator)
    }

    /**
     * Reads always come from searchResults and assignments are discarded, so only submitItems, or
     * setItems which calls it, changes the shown list.
     */
    override var items: List<SearchResult>
        get() = searchResults
        set(value) {}

    override fun submitItems(items: List<SearchResult>) {
        searchResults = items
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseTripViewHolder<in SearchResult>, position: Int) {
        holder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in SearchResult> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_autocomplete, parent, false)
            ?: throw NullPointerException("rootView")

        // The item layout's root must be a MaterialButton or this cast throws; the one button
        // fills both binding arguments.
        val button = view as MaterialButton
        val binding = ConfirmCancelButtonsBinding(button, button)

        return AddressViewHolder(binding)
    }

    object SearchResultComparator : (SearchResult, SearchResult) -> Boolean {
        /**
         * Results at the same lat and lon count as one item even if their names differ, so such a
         * change is dispatched as a content update.
         */
        override fun invoke(oldItem: SearchResult, newItem: SearchResult) = oldItem.lat == newItem.lat && oldItem.lon == newItem.lon
    }
}
