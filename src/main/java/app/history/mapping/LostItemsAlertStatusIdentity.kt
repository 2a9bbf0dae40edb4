/*
 * Returns the same alert status object it receives, unchanged, wherever an RxJava Function is
 * required.
 */
package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import io.reactivex.rxjava3.functions.Function

object LostItemsAlertStatusIdentity : Function<LostItemsNotificationAlertStatus, LostItemsNotificationAlertStatus>{
    override fun apply(response: LostItemsNotificationAlertStatus): LostItemsNotificationAlertStatus = response
}
