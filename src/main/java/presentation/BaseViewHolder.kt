/*
 * Base holder whose bind receives an item and an optional callback taking a PassengerAction and an
 * Int.
 */
package presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(containerView: View) : RecyclerView.ViewHolder(containerView) {
    abstract fun bind(item: T, listener: ((PassengerAction, Int) -> kotlin.Unit)?)
}
