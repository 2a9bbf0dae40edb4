/*
 * Turns a list index into the id of the card at that position by applying the mapper.
 */
package app.cards2

import pl.calnenex.carsharing.data.common.CardInfo

internal class IndexedCardIdSelector(val mapper: CardInfoIdSelector, val list: List<CardInfo>) : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return mapper(list[p1])
    }
}
