/*
 * Forwards a car row click to the optional callback as CarItemAction with the holder's current
 * binding-adapter position; with no callback, nothing happens.
 */
package app.zendavex

import android.view.View

internal class CarItemClickListener(
        private val callback: ((ListEvent, Int) -> Unit)?,
        private val holder: CarDetailsAdapter.CarDetailsViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        callback?.invoke(CarDetailsAction.CarItemAction, holder.bindingAdapterPosition)
    }
}
