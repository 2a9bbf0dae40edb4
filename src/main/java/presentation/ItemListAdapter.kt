package presentation

import androidx.recyclerview.widget.RecyclerView

/**
 * Item count always follows getItems(); subclasses cannot override getItemCount.
 */
abstract class ItemListAdapter<T> : RecyclerView.Adapter<BaseViewHolder<in T>>() {
    @JvmField
    var selectedItem: Any? = null

    abstract fun getItems(): List<T>

    final override fun getItemCount(): Int {
        return getItems().size
    }
}
