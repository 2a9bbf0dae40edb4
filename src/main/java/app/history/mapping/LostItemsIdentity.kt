package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import util.function.ThrowingFunction

object LostItemsIdentity : ThrowingFunction<LostItemsResponse, LostItemsResponse>{
    /**
     * Returns the very object it receives, unchanged and uncopied.
     */
    override fun apply(response: LostItemsResponse): LostItemsResponse = response
}
