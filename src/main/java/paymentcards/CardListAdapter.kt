/*
 * Lists payment cards and forwards each row's remove, edit and card clicks to cardClickCallback as
 * a UiState paired with the row's adapter position. After the data is set, pendingAnimation can
 * ask for a single slide hint on the first row.
 */
package paymentcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.common.CardInfo
import app.ui.binding.PaymentCardItemBinding

class CardListAdapter : BaseListAdapter<CardInfo>() {

    /**
     * Until a caller replaces it, row actions go to a listener that ignores them.
     */
    var cardClickCallback: ((ListEvent, Int) -> Unit) = EmptyItemActionListener
    /**
     * One-shot flag: it is cleared by the first bind of position 0 that uses it.
     */
    var pendingAnimation = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in CardInfo> {
        return CardViewHolder(PaymentCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in CardInfo>, position: Int) {
        (holder as BaseTripViewHolder<CardInfo>).bind(items[position], cardClickCallback)
        (holder as CardViewHolder).apply {
            // Only the row at position 0 triggers the hint, so later binds of other rows leave the
            // flag set.
            if ((bindingAdapterPosition == 0) && pendingAnimation) {
                // The 100 ms delay gives the row time to be laid out before the slide starts.
                binding.root.postDelayed(EditOptionsSlideRunnable(this), 100)
                pendingAnimation = false
            }
        }
    }

    class CardViewHolder(val binding: PaymentCardItemBinding) :
        BaseTripViewHolder<CardInfo>(binding.root) {

        /**
         * Remove and edit listeners are set on every bind. The card click listener is set only for
         * statuses whose checkbox is visible.
         */
        override fun bind(item: CardInfo, callback: ((ListEvent, Int) -> Unit)?) {
            binding.rootView.apply {
                setCard(item)
                setOnRemoveClick(RemoveCardClickHandler(callback, this@CardViewHolder))
                if (item.status.isCheckBoxVisible) {
                    setOnCardClick(CardClickHandler(callback, this@CardViewHolder))
                }
                setOnEditCardClick(EditCardClickHandler(callback, this@CardViewHolder))
            }
        }
    }
}
