/*
 * Returns the same lost-items response object it receives, unchanged, as an RxJava Function.
 */
package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import io.reactivex.rxjava3.functions.Function

object LostItemsIdentity : Function<LostItemsResponse, LostItemsResponse>{
    override fun apply(response: LostItemsResponse): LostItemsResponse = response
}
