package paymentcards

import app.zendavex.ListEvent

// Default callback that ignores all item actions
object EmptyItemActionListener : Function2<ListEvent, Int, Unit> {
    /**
     * Lets cardClickCallback stay non-null until the screen sets one.
     */
    override fun invoke(p1: ListEvent, p2: Int) {
    }
}
