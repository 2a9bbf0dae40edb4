package paymentcards

import androidx.core.view.ViewCompat

/**
 * Slides a selectable card's main view aside to reveal its edit options.
 */
class EditOptionsSlideRunnable(
    private val holder: CardListAdapter.CardViewHolder
) : Runnable {

    override fun run() {
        val cardView = holder.binding.root.binding.paymentCardView

        if (cardView.selectable) {
            cardView.setShowEditOptionsAnimation(true)
            // Target x is rect.left / 5, so rect.left 500 slides to 100.
            cardView.mDragHelper.smoothSlideViewTo(
                cardView.mMainView, cardView.rect.left / 5, cardView.rect.top
            )
            ViewCompat.postInvalidateOnAnimation(cardView)
        }
    }
}
