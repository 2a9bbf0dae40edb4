package app.history.mapping

import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import util.function.ThrowingFunction

object LostItemsAlertStatusIdentity : ThrowingFunction<LostItemsNotificationAlertStatus, LostItemsNotificationAlertStatus>{
    /**
     * Returns the very alert status object it receives, unchanged and uncopied.
     */
    override fun apply(response: LostItemsNotificationAlertStatus): LostItemsNotificationAlertStatus = response
}
