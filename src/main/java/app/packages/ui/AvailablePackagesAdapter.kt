/*
 * Shows purchasable packages in a RecyclerView list. A list passed to submitItems is stored
 * through an observable delegate, which dispatches a diff against the previous list, matching
 * items by id. Rows are built by inflating a layout and binding its text views by hand. Each row
 * shows its price until the package is bought, then a bought label instead. A row tap reports its
 * current adapter position to the click listener.
 */
package app.packages.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import app.ui.binding.ItemAvailablePackagesBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.common.AvailablePackagesItem
import pl.express.traficar.R

class AvailablePackagesAdapter : BaseListAdapter<AvailablePackagesItem>() {

    /**
     * Reads come from the delegated packages list; new lists arrive only through submitItems.
     */
    override var items: List<AvailablePackagesItem>
        get() = packages
        set(value) {}

    private var packages: List<AvailablePackagesItem> by ItemsDelegate(emptyList(), this)

    /**
     * afterChange fires on every assignment, even with an equal list, because the delegate always
     * accepts the new value.
     */
    private class ItemsDelegate(
        initial: List<AvailablePackagesItem>,
        private val adapter: AvailablePackagesAdapter,
    ) : ObservableProperty<List<AvailablePackagesItem>>(initial) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<AvailablePackagesItem>,
            newValue: List<AvailablePackagesItem>,
        ) {
            // Runs after the property already holds newValue, so getItems returns the new list
            // while the diff is dispatched.
            adapter.dispatchDiff(oldValue, newValue, SameIdComparator)
        }
    }

    override fun submitItems(items: List<AvailablePackagesItem>) {
        packages = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in AvailablePackagesItem> {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_available_packages, parent, false)
        // Each required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.availablePackageBoughtTv
        val boughtTv = v.findViewById<TextView?>(missingId)
        if (boughtTv != null) {
            missingId = R.id.availablePackageDistanceTv
            val distanceTv = v.findViewById<TextView?>(missingId)
            if (distanceTv != null) {
                missingId = R.id.availablePackagePriceTv
                val priceTv = v.findViewById<TextView?>(missingId)
                if (priceTv != null) {
                    missingId = R.id.availablePackageTitleTv
                    val titleTv = v.findViewById<TextView?>(missingId)
                    if (titleTv != null) {
                        missingId = R.id.availablePackageValidityTv
                        val validityTv = v.findViewById<TextView?>(missingId)
                        if (validityTv != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            return ViewHolder(
                                ItemAvailablePackagesBinding(
                                    v as ConstraintLayout,
                                    boughtTv,
                                    distanceTv,
                                    priceTv,
                                    titleTv,
                                    validityTv,
                                ),
                            )
                        }
                    }
                }
            }
        }
        // For example, if the bought and distance views are found but the price view is not,
        // missingId was last set to the price id, so the message names that view.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseTripViewHolder<in AvailablePackagesItem>, position: Int) {
        // The adapter's listener is cast to the event-and-position form the holder expects.
        holder.bind(items[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    class ViewHolder(private val binding: ItemAvailablePackagesBinding) : BaseTripViewHolder<Any>(binding.root) {
        override fun bind(item: Any, itemClickEmitter: ((ListEvent, Int) -> Unit)?) {
            val tripItem = item as AvailablePackagesItem
            with(binding) {
                availablePackageTitleTv.text = tripItem.title
                availablePackageDistanceTv.text = tripItem.quantity
                availablePackageValidityTv.text = tripItem.validityTime
                availablePackagePriceTv.text = tripItem.priceText
                // Exactly one of the price and the bought label is visible; a bought item hides
                // its price.
                availablePackagePriceTv.isVisible = !tripItem.isBought
                availablePackageBoughtTv.isVisible = tripItem.isBought

                // bindingAdapterPosition is read at click time, so a row moved by a later diff
                // reports its current position, not the position it had when bound.
                root.setOnClickListener { itemClickEmitter?.invoke(ListEvent.ItemClicked, bindingAdapterPosition) }
            }
        }
    }

    /**
     * Passed to dispatchDiff as the identity test: two items with equal ids count as the same
     * entry.
     */
    private object SameIdComparator : (AvailablePackagesItem, AvailablePackagesItem) -> Boolean {
        override fun invoke(oldItem: AvailablePackagesItem, newItem: AvailablePackagesItem): Boolean =
            oldItem.id == newItem.id
    }
}
