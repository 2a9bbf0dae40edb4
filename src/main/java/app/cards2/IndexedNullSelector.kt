/*
 * Returns null for any valid index by passing the card at that position to the owner, while an
 * out-of-range index still throws.
 */
package app.cards2

import pl.calnenex.carsharing.data.common.CardInfo

internal class IndexedNullSelector(val owner: NullCardSelector, val list: List<CardInfo>) : (Int) -> Nothing? {
    override fun invoke(p1: Int): Nothing? {
        return owner(list[p1])
    }
}
