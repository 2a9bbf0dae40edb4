package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAddressAutocompleteBinding
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import pl.express.traficar.R
import presentation.AddressAction
import presentation.BaseViewHolder
import presentation.ItemListAdapter
import views.ChildViewFinder

class AddressAdapter : ItemListAdapter() {

    /**
     * Must be assigned before the first bind; reading it earlier throws.
     */
    override lateinit var items: List<SearchResult>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddressViewHolder).bind(items[position], getSelectedItem())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.csb_item_address_autocomplete, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.addressItemTv
        // Each lookup first records its id, so the exception names the first view that is absent.
        val addressItemTv = ChildViewFinder.find(R.id.addressItemTv, itemView) as TextView?
        if (addressItemTv != null) {
            missingId = R.id.underlineAddressIv
            // underlineAddressIv is only checked for presence; the binding does not keep it.
            if (ChildViewFinder.find(R.id.underlineAddressIv, itemView) != null) {
                // The inflated root must be a ConstraintLayout, otherwise the cast throws.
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
            listener: ((AddressAction, Int) -> Unit)?) {

            val addressStr = binding.root.context.getString(
                R.string.csb_destination_addres,
                item.name,
                item.subName
            )

            val destinationAddressStr = binding.root.context.getString(
                R.string.csb_destination_addres,
                item.name,
                item.subName
            )
            binding.addressItemTv.text = destinationAddressStr

            // A fresh listener is set on every bind, replacing the one from the holder's previous
            // item.
            binding.root.setOnClickListener(AddressClickListener(listener, this))

        }
    }
}
