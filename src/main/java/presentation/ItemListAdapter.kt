package presentation

import androidx.recyclerview.widget.RecyclerView

/**
 * Item count always follows items; subclasses cannot override getItemCount.
 */
abstract class ItemListAdapter<T> : RecyclerView.Adapter<BaseViewHolder<in T>>() {
    @JvmField
    var selectedItem: Any? = null

    abstract val items: List<T>

    final override fun getItemCount(): Int {
        return items.size
    }
}
