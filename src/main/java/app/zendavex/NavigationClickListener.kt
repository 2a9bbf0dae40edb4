package app.zendavex

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The next (kind 0) or previous (any other kind) arrow of a paged row: reports the row's position
 * with PlaceholderItem for next and LoadingItem for previous, as the pager's listener reads them.
 * A null callback makes the click a no-op.
 */
class NavigationClickListener(
    private val kind: Int,
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val event = if (kind == 0) PackageListItem.PlaceholderItem else PackageListItem.LoadingItem
        callback?.invoke(event, holder.bindingAdapterPosition)
    }
}
