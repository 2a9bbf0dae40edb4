/*
 * Shows purchased packages in a RecyclerView. Each assignment to the backing list goes through an
 * observable delegate, which diffs it against the previous list and matches rows by item id. Each
 * row shows the title, an amount/initial-amount fraction styled with spans, the dates, the price
 * and a selection checkbox. Checkbox clicks go back through itemClickListener.
 */
package app.ui.purchasedpackages

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import app.format.NumberFormats
import app.ui.binding.PurchasedPackageItemBinding
import pl.calnenex.carsharing.data.common.PurchasedPackagesItem
import pl.express.traficar.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PurchasedPackagesAdapter : BaseListAdapter<PurchasedPackagesItem>() {

    /**
     * Every assignment, even of an equal list, runs ItemsDelegate.afterChange; changing the list
     * in place does not, so updates must assign a new list.
     */
    private var packages by ItemsDelegate(emptyList(), adapter = this)

    /**
     * Reads come from packages, but the setter discards its value, so assigning items changes
     * nothing; submitItems replaces the list instead.
     */
    override var items: List<PurchasedPackagesItem>
        get() = packages
        set(value) {}

    override fun submitItems(items: List<PurchasedPackagesItem>) {
        packages = items
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseTripViewHolder<in PurchasedPackagesItem>, position: Int) {
        // The cast only retypes itemClickListener to the callback type the holder takes; a null
        // listener stays null.
        holder.bind(packages[position], itemClickListener as ((ListEvent, Int) -> Unit)?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in PurchasedPackagesItem> {
        val binding =
            PurchasedPackageItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_purchased_packages,
                        parent,
                        false
                    )
            )
        return PurchasedPackageViewHolder(binding)
    }

    /**
     * bind takes Any and casts it to PurchasedPackagesItem, so this holder must only be bound with
     * such items.
     */
    class PurchasedPackageViewHolder(private val binding: PurchasedPackageItemBinding) :
        BaseTripViewHolder<Any>(binding.root) {
        override fun bind(item: Any, callback: ((ListEvent, Int) -> Unit)?) {
            with(item as PurchasedPackagesItem) {
                binding.purchasedPackageTitleTv.text = title
                val formatter = NumberFormats.getDecimalFormat()
                val rangeAmount = amount
                val initialRangeAmount = initialAmount
                // These lengths set the span boundaries below; a null part counts as 0.
                val rangeAmountLenght = rangeAmount?.length ?: 0
                val initialRangeLenght = initialRangeAmount?.length ?: 0
                // For amount "120" and initial "500" the text is "120/500": black covers indices 0
                // to 4 ("120/"), while gray at 0.8 size covers 4 to 7 ("500").
                val rangeTextSpan = SpannableString("$rangeAmount/$initialRangeAmount").apply {
                    setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        0,
                        rangeAmountLenght + 1,
                        0
                    )
                    setSpan(
                        ForegroundColorSpan(Color.GRAY),
                        rangeAmountLenght + 1,
                        (rangeAmountLenght + initialRangeLenght + 1),
                        0
                    )
                    setSpan(
                        RelativeSizeSpan(0.8f),
                        rangeAmountLenght + 1,
                        (rangeAmountLenght + initialRangeLenght + 1),
                        0
                    )
                }
                binding.purchasedPackageDistanceValue.text = rangeTextSpan
                binding.purchasedPackageStartDateValue.text = startDate
                binding.purchasedPackageEndDateValue.text = endDate
                binding.purchasedPackagePriceTv.text = price
                binding.purchasedPackageCb.apply {
                    isChecked = this@with.isSelected
                    // A new listener is set on each bind, and because it reads the position at
                    // click time, a recycled holder reports its current row.
                    setOnClickListener(
                        PurchasedPackageClickListener(
                            callback,
                            this@PurchasedPackageViewHolder
                        )
                    )
                }
            }
        }
    }

    /**
     * After every write to packages, passes the old and new lists to dispatchDiff with
     * ItemIdComparator, so the adapter is notified of the change.
     */
    private class ItemsDelegate(
        initial: List<PurchasedPackagesItem>,
        private val adapter: PurchasedPackagesAdapter
    ) :
        ObservableProperty<List<PurchasedPackagesItem>>(initial) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<PurchasedPackagesItem>,
            newValue: List<PurchasedPackagesItem>
        ) {
            adapter.dispatchDiff(oldValue, newValue, ItemIdComparator)
        }
    }

    /**
     * Two items count as the same row when their id fields are equal; their other fields are not
     * compared here.
     */
    private object ItemIdComparator : (PurchasedPackagesItem, PurchasedPackagesItem) -> Boolean {
        override fun invoke(oldItem: PurchasedPackagesItem, newItem: PurchasedPackagesItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
