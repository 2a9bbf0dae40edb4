/*
 * Routes a click by kind. A kind of 0 mirrors the form checkbox's current state to the address
 * view. Any other kind reports ItemClicked with the holder's adapter position to an optional
 * callback, which is skipped when target is null.
 */
package app.address

import android.view.View
import app.zendavex.ListEvent
import app.photo.CleaningPhotoAdapter
import app.ui.binding.InputFormBinding

class DispatchingClickListener(private val kind: Int, private val target: Any?, private val payload: Any?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as FillDataFragment
                fragment.mPresenter.let {
                    val binding = payload as InputFormBinding
                    it.view?.setCheckboxChecked(binding.checkBox.isChecked)
                }
            }
            else -> {
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is
                // not bound to an adapter.
                val holder = payload as CleaningPhotoAdapter.CleaningPhotoViewHolder
                (target as ((ListEvent, Int) -> Unit)?)
                    ?.invoke(ListEvent.ItemClicked, holder.bindingAdapterPosition)
            }
        }
    }
}
