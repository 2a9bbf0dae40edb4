/*
 * Maps a CardInfo to its id, throwing if the id is null.
 */
package app.cards2

import pl.calnenex.carsharing.data.common.CardInfo

internal class CardInfoIdSelector: (CardInfo) -> Int {
    override fun invoke(p1: CardInfo): Int {
        return p1.id!!
    }
}
