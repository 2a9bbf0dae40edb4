/*
 * Feeds address search results into a RecyclerView, one tappable text row per SearchResult.
 * Callers replace the whole list with setResults and register a tap callback with
 * setClickListener, which is stored in the base class's selectedItem. onBindViewHolder casts that
 * callback back and passes it, with the row's result, to AddressViewHolder. The holder fills the
 * row text from the result's name and subName and attaches an AddressClickListener that reports
 * the tap.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAddressAutocompleteBinding
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import pl.express.traficar.R
import presentation.PassengerAction
import presentation.BaseViewHolder
import presentation.ItemListAdapter
import views.ViewFinder as ChildViewFinder

class AddressAdapter : ItemListAdapter<SearchResult>() {

    /**
     * Lateinit, so setResults must run before any row is bound; reading items before its first
     * assignment throws UninitializedPropertyAccessException.
     */
    override lateinit var items: List<SearchResult>

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<in SearchResult>, position: Int) {
        (holder as AddressViewHolder).bind(items[position], selectedItem as ((PassengerAction, Int) -> Unit)?)
    }

    /** Shows [results] in place of the rows shown before. */
    @SuppressLint("NotifyDataSetChanged")
    fun setResults(results: List<SearchResult>) {
        items = results
        // Invalidates every row instead of working out which ones changed, so each visible row is
        // rebound with the new results.
        notifyDataSetChanged()
    }

    /** [listener] gets MAIN and the row's position when a row is tapped. */
    fun setClickListener(listener: (PassengerAction, Int) -> Unit) {
        selectedItem = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<in SearchResult> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.csb_item_address_autocomplete, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.addressItemTv
        val addressItemTv = ChildViewFinder.find<TextView>(R.id.addressItemTv, itemView)
        if (addressItemTv != null) {
            // missingId moves forward before each lookup, so the exception names the first view
            // that is absent: a found addressItemTv with no underlineAddressIv reports
            // underlineAddressIv.
            missingId = R.id.underlineAddressIv
            if (ChildViewFinder.find<View>(R.id.underlineAddressIv, itemView) != null) {
                val binding = ItemAddressAutocompleteBinding(itemView as ConstraintLayout, addressItemTv)
                return AddressViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    class AddressViewHolder(private val binding: ItemAddressAutocompleteBinding) :
        BaseViewHolder<SearchResult>(binding.root) {

        override fun bind(
            item: SearchResult,
            listener: ((PassengerAction, Int) -> Unit)?) {

            val addressStr = binding.root.context.getString(
                R.string.csb_destination_addres,
                item.name,
                item.subName
            )

            // The row text is the csb_destination_addres format string filled with name first and
            // then subName.
            val destinationAddressStr = binding.root.context.getString(
                R.string.csb_destination_addres,
                item.name,
                item.subName
            )
            binding.addressItemTv.text = destinationAddressStr

            binding.root.setOnClickListener(AddressClickListener(listener, this))

        }
    }
}
