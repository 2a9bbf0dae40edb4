/*
 * Shows a help list where each row is either a help option or the lost-items entry, both built on
 * the same ReportProblemBinding layout. Assigning items goes through ItemsObservableProperty,
 * which hands the old and new lists to dispatchDiff along with an identity comparator. Each view
 * type has its own holder. The holder's bind picks a click listener that turns a tap into a
 * HelpListEvent plus the row's adapter position, sent to the shared itemClickListener.
 */
package help.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import app.carsharing.support.hide
import app.carsharing.support.loadImage
import app.carsharing.support.show
import app.ui.binding.ReportProblemBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import pl.calnenex.carsharing.data.api.customerService.HelpListItem
import pl.express.traficar.R

class HelpListAdapter : BaseListAdapter<HelpListItem>() {

    /**
     * Kept as a named field so the delegate holds a reference to this adapter. It starts empty,
     * and every later assignment of items triggers afterChange, even if the new list equals the
     * old one.
     */
    private val itemsDelegate = ItemsObservableProperty(emptyList(), this)
    override var items: List<HelpListItem> by itemsDelegate

    // 0: help option, 1: lost items
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so these two subtypes cover every HelpListItem. The numbers
        // must match the cases in onCreateViewHolder.
        return when (items[position]) {
            is HelpListItem.HelpOptionItem -> 0
            is HelpListItem.LostItemsItem -> 1
        }
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in HelpListItem>, position: Int) {
        val item = items[position]
        // Each holder ignores items of the other subtype, so the view type chosen for this
        // position must match the item bound here.
        holder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in HelpListItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Both view types inflate the same layout. Only the holder class differs, and it decides
        // which views are shown and which listener is set.
        val binding = ReportProblemBinding.inflate(layoutInflater, parent)
        return when (viewType) {
            0 -> HelpOptionViewHolder(binding)
            1 -> LostItemsViewHolder(binding)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    class LostItemsViewHolder(private val binding: ReportProblemBinding) : BaseTripViewHolder<HelpListItem>(binding.root) {

        override fun bind(item: HelpListItem, callback: ((ListEvent, Int) -> Unit)?) {
            // Given a help option, it returns without touching any views, so the row keeps
            // whatever it showed before.
            if (item !is HelpListItem.LostItemsItem) return

            binding.imageView.setImageResource(R.drawable.ic_lost_items)
            with(binding) {
                with(root) {
                    textView.text = context.getString(R.string.customer_service_lost_items)
                    checkBox.hide()

                    // The listener reads the holder's position when tapped, not when bound, so the
                    // reported position follows later moves of the row.
                    setOnClickListener(LostItemsClickListener(callback, this@LostItemsViewHolder))
                }
            }
        }
    }

    class HelpOptionViewHolder(private val binding: ReportProblemBinding) : BaseTripViewHolder<HelpListItem>(binding.root) {

        override fun bind(item: HelpListItem, callback: ((ListEvent, Int) -> Unit)?) {
            // Given a lost-items entry, it returns without touching any views.
            if (item !is HelpListItem.HelpOptionItem) return

            val helpOption = item.helpOption
            val children = helpOption.children
            val name = helpOption.name

            binding.textView.text = name

            val iconUrl = helpOption.iconUrl
            val imageView = binding.imageView
            // A null or empty icon URL hides the image view. Otherwise the view is shown again,
            // because an earlier bind of this same holder may have hidden it.
            if (iconUrl.isNullOrEmpty()) {
                imageView.hide()
            } else {
                imageView.show()
                imageView.loadImage(iconUrl)
            }

            with(binding) {
                val arrowImage = arrowImageView
                val checkBox = checkBox

                with(root) {
                    // A row with no children is a leaf. A leaf with a title, a body and
                    // photosRequired == true sends OpenHelpOption and leaves the arrow untouched.
                    // Any other leaf shows the arrow and sends ShowHelpDialog. For example,
                    // photosRequired null with a title and body still goes to the dialog.
                    if (children.isNullOrEmpty()) {
                        val title = helpOption.title
                        val body = helpOption.body
                        val photosRequired = helpOption.photosRequired

                        checkBox.hide()

                        if (title != null && body != null && photosRequired == true) {
                            setOnClickListener(HelpOptionPhotoClickListener(callback, helpOption, this@HelpOptionViewHolder))
                        } else {
                            arrowImage.show()
                            setOnClickListener(HelpOptionClickListener(callback, helpOption, this@HelpOptionViewHolder))
                        }
                    } else {
                        // A row with children opens a nested list titled with this option's name.
                        checkBox.hide()
                        arrowImage.show()
                        setOnClickListener(HelpOptionChildrenClickListener(callback, children, name, this@HelpOptionViewHolder))
                    }
                }
            }
        }
    }

    /**
     * Decides whether two items are the same row for dispatchDiff. Help options match by
     * helpOption.id, any two lost-items entries match each other, and a help option never matches
     * a lost-items entry. For example, options with id 5 in both lists count as one row even if
     * their names differ.
     */
    private object ItemIdComparator {
        val ITEM_COMPARATOR = { item1: HelpListItem, item2: HelpListItem ->
            if (item1 is HelpListItem.HelpOptionItem
                && item2 is HelpListItem.HelpOptionItem
            ) {
                item1.helpOption.id == item2.helpOption.id
            } else item1 is HelpListItem.LostItemsItem && item2 is HelpListItem.LostItemsItem
        }
    }

    private class ItemsObservableProperty(
        initialValue: List<HelpListItem>,
        private val adapter: HelpListAdapter,
    ) : ObservableProperty<List<HelpListItem>>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: List<HelpListItem>, newValue: List<HelpListItem>) {
            // Runs after each assignment, with the list that was replaced and the one now stored.
            adapter.dispatchDiff(oldValue, newValue, ItemIdComparator.ITEM_COMPARATOR)
        }
    }
}
