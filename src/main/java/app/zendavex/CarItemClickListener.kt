package app.zendavex

import android.view.View

internal class CarItemClickListener(
        private val callback: ((PassengerActionsListener.CarItemAction, Int) -> Unit)?,
        private val holder: ReservationDetailsPresenter.CarItemViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Position is read at click time, relative to the binding adapter.
        callback?.invoke(PassengerActionsListener.CarItemAction, holder.bindingAdapterPosition)
    }
}
