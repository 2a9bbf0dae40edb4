/*
 * Displays a list of discount items in a RecyclerView and reports row clicks as list events. The
 * list lives in an observable delegate, so each assignment through submitItems calls dispatchDiff
 * with the old list, the new list and an id comparator. onCreateViewHolder inflates the row layout
 * and collects every child view into a binding, failing at once if an id is absent.
 * DiscountViewHolder.bind then fills those views and attaches listeners that send events through
 * the callback passed in by onBindViewHolder.
 */
package app.discounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import app.carsharing.support.hide
import app.carsharing.support.show
import app.ui.binding.ItemDiscountBinding
import views.ViewFinder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.api.promotions.DiscountValueType
import pl.calnenex.carsharing.data.common.DiscountItem
import pl.express.traficar.R

class DiscountAdapter : BaseListAdapter<DiscountItem>() {

    /**
     * ObservableProperty calls afterChange on every write, even when the same list is assigned
     * again, so each submission leads to a dispatchDiff call.
     */
    private class ItemsObservableProperty(
        initialValue: List<DiscountItem>,
        private val adapter: DiscountAdapter
    ) : ObservableProperty<List<DiscountItem>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<DiscountItem>,
            newValue: List<DiscountItem>
        ) {
            adapter.dispatchDiff(oldValue, newValue, DiscountItemIdComparator)
        }
    }

    /**
     * Rows are matched by id alone, so an old and a new item that both have id 5 count as the same
     * row even if their titles differ.
     */
    private object DiscountItemIdComparator : Function2<DiscountItem, DiscountItem, Boolean> {
        override fun invoke(old: DiscountItem, new: DiscountItem): Boolean =
            old.id == new.id
    }

    /**
     * The delegate starts with an empty list and holds this adapter, so diffs are sent to the
     * adapter that owns the list.
     */
    private val itemsDelegate = ItemsObservableProperty(emptyList(), this)
    private var discounts by itemsDelegate

    /**
     * Reads return the delegated list and writes are discarded, so only submitItems replaces the
     * list and triggers a diff.
     */
    override var items: List<DiscountItem>
        get() = discounts
        set(value) {}

    override fun submitItems(items: List<DiscountItem>) {
        discounts = items
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseTripViewHolder<in DiscountItem>, position: Int) {
        // The base class listener is cast to the two-argument ListEvent callback that the holder
        // expects; the cast is unchecked, which is why the warning is suppressed.
        holder.bind(discounts[position], itemClickListener as ((ListEvent, Int) -> Unit)?)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in DiscountItem> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_discount, parent, false)
        val binding = itemView.let {
            // The root must be a ConstraintLayout, or a ClassCastException is thrown, and the
            // child lookups must follow the order of the binding's constructor parameters.
            ItemDiscountBinding(
                it as ConstraintLayout,
                it.requireChild(R.id.discountActiveZoneTv),
                it.requireChild(R.id.discountItemExpirationDateTv),
                it.requireChild(R.id.discountItemPreferredRb),
                it.requireChild(R.id.discountItemTitleTv),
                it.requireChild(R.id.discountItemTv),
                it.requireChild(R.id.discountItemUsegesLeftTv),
                it.requireChild(R.id.discountMaxValueTv),
                it.requireChild(R.id.promotionPercentIv),
                it.requireChild(R.id.regulationsTv)
            )
        }

		return DiscountViewHolder(binding)
    }
    /**
     * The holder is typed for Any, and bind narrows the value to DiscountItem itself; any other
     * type throws ClassCastException.
     */
    class DiscountViewHolder(val binding : ItemDiscountBinding) : BaseTripViewHolder<Any>(binding.root) {
        override fun bind(data: Any, callback: ((action: ListEvent, pos: Int) -> Unit)?) {
            data as DiscountItem
            with(binding){
                discountItemTv.text = data.discount
                discountItemTitleTv.text = data.title
                discountItemExpirationDateTv.text = data.expirationDateStr
                discountItemPreferredRb.isChecked = data.isPreferred
                // Holders are recycled, so each optional view is shown or hidden on every bind;
                // otherwise a row could keep the visibility of the item it showed before.
                if(!data.regulationsUrl.isNullOrEmpty()) {
                    regulationsTv.show()
                } else { regulationsTv.hide() }

                if(data.usagesLeft != null){
                    discountItemUsegesLeftTv.text = data.usagesLeft
                    discountItemUsegesLeftTv.show()
                } else {
                    discountItemUsegesLeftTv.hide()
                }
                // The maximum value appears only when it is present and the discount is a
                // percentage. A non-null maxValue on any other value type stays hidden.
                if(data.maxValue != null && data.valueType == DiscountValueType.PERCENTAGE){
                    discountMaxValueTv.show()
                    discountMaxValueTv.text = data.maxValue
                } else {
                    discountMaxValueTv.hide()
                }

                if(data.carGroupClusterName != null){
                    discountActiveZoneTv.show()
                    discountActiveZoneTv.text = data.carGroupClusterName
                } else {
                    discountActiveZoneTv.hide()
                }

                // The listeners capture the holder rather than the position at bind time, so they
                // read the current adapter position when the click happens.
                root.setOnClickListener(ItemClickListener(callback,this@DiscountViewHolder))
                // A listener is attached only when the URL is non-null; an empty URL gets a
                // listener, but its view was hidden above.
                data.regulationsUrl?.let { url ->
                    regulationsTv.setOnClickListener(RegulationsClickListener(callback, url,this@DiscountViewHolder))
                }
                // The icon is set on every bind, so a null drawable clears any image left from a
                // recycled row.
                promotionPercentIv.setImageDrawable(data.icon)
            }


        }
    }
}

// Looks up a required child of the inflated item layout and fails with the missing id's resource name.
@Suppress("UNCHECKED_CAST")
private fun <T : View> View.requireChild(id: Int): T =
    ViewFinder.findChildView(id, this) as T?
        ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
