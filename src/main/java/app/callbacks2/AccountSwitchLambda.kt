/*
 * Maps the result of an account switch to a MainEvent and posts it to the owner's view, if that
 * view is an EndRentalInfoView that is present.
 */
package app.callbacks2

import pl.calnenex.carsharing.data.api.reservation.SwitchAccount
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import pl.calnenex.carsharing.ui.main.MainEvent

class AccountSwitchLambda(
    private val owner: EndRentalInfoPresenter,
    private val accountName: String,
    private val accountId: Long?,
) : (SwitchAccountStatus) -> Unit {
    override fun invoke(switchResult: SwitchAccountStatus) {
        val status = switchResult.validationStatus
        // accountId must be non-null whenever this runs: the !! throws before any event is posted,
        // whatever the status.
        val id = accountId!!
        (owner.view as EndRentalInfoView?)?.postEvent(
            when (status) {
                SwitchAccount.CAR_IGNITION_ON -> MainEvent.IdleEvent()
                SwitchAccount.NOT_PERMITTED -> MainEvent.LoadingEvent()
                // Only this case uses the account name and id.
                SwitchAccount.USER_DATA_COMPLETED -> MainEvent.VehicleSelectedEvent(accountName, id)
                SwitchAccount.USER_DATA_NOT_COMPLETED -> MainEvent.ErrorEvent()
                SwitchAccount.USER_NOT_CONNECTED -> MainEvent.ClosedEvent()
            },
        )
    }
}
