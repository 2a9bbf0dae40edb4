/*
 * Shows language items as checkable rows in a RecyclerView. Assigning items goes through a
 * delegated property whose afterChange hook diffs the old and new lists, matching rows by short
 * language code, so no manual notify calls are needed. Each view holder writes the item's name and
 * selection into its checkbox. It then installs an ItemClickListener that reports the clicked
 * position to the adapter's itemClickListener.
 */
package account2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.ui.binding.CheckableFrameBinding
import pl.calnenex.carsharing.data.common.LanguageItem
import pl.express.traficar.R

class LanguageAdapter @Inject constructor() : BaseListAdapter<LanguageItem>() {
    override var items: List<LanguageItem> by ItemsObservableProperty(listOf())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in LanguageItem> {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language, parent, false)

        // The row layout must contain the checkbox; if it is absent, creation fails at once with
        // the resource name instead of a later null access.
        val checkBox = itemView.findViewById<CheckBox>(R.id.languageCheckBox)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.languageCheckBox)
            )
        // The inflated root is cast to FrameLayout, so the row layout's root must be one.
        val itemBinding = CheckableFrameBinding(itemView as FrameLayout, checkBox)
        return LanguageViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in LanguageItem>, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    inner class ItemsObservableProperty(
        initialValue: List<LanguageItem>
    ) : ObservableProperty<List<LanguageItem>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<LanguageItem>,
            newValue: List<LanguageItem>
        ) {
            this@LanguageAdapter.dispatchDiff(oldValue, newValue, LanguageShortComparator)
        }
    }

    class LanguageViewHolder(
        val itemBinding: CheckableFrameBinding
    ) : BaseTripViewHolder<Any>(itemBinding.root) {
        override fun bind(
            item: Any,
            onItemClick: ((event: ListEvent, info: Int) -> Unit)?,
        ) {
            item as LanguageItem
            itemBinding.run {
                checkBox.text = item.language
                checkBox.isChecked = item.isSelected

                root.setOnClickListener(ItemClickListener(onItemClick, this@LanguageViewHolder))
            }
        }
    }
}
