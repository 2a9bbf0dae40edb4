/*
 * Slides a selectable card's main view part way open to hint at its edit options.
 */
package paymentcards

import androidx.core.view.ViewCompat

class EditOptionsSlideRunnable(
    private val holder: CardListAdapter.CardViewHolder
) : Runnable {

    override fun run() {
        val cardView = holder.binding.rootView.binding.removableCardView

        // Cards that are not selectable are left untouched.
        if (cardView.selectable) {
            cardView.setShowEditOptionsAnimation(true)
            // Integer division: with mainRect.left at 500 the view moves to x 100, and its top
            // stays where it is.
            cardView.dragHelper.smoothSlideViewTo(
                cardView.mainView, cardView.mainRect.left / 5, cardView.mainRect.top
            )
            // Requests the next animation frame so the drag helper's slide keeps progressing.
            ViewCompat.postInvalidateOnAnimation(cardView)
        }
    }
}
