package pl.calnenex.carsharing.data.main

import pl.calnenex.carsharing.data.api.account.AccountContext
import pl.calnenex.carsharing.data.common.CardInfo

/**
 * Only isCompanyAccountCreated must be passed in; the other fields have defaults and stay mutable
 * vars.
 */
data class SwitchProfilePaymentState(
    var cardInfoList: List<CardInfo> = listOf(),
    val isCompanyAccountCreated: Boolean,
    var selectedProfile: Int = 0,
    var userName: String = "",
    var accountList: List<AccountContext> = listOf(),
    /** The view the payment screen shows. */
    var screen: Screen = Screen.PAYMENTS,
    /** The text of a failed payment, shown on [Screen.PAYMENT_ERROR]. */
    var message: String? = null,
    /** The text of a failed ride booking, shown on [Screen.SCHEDULE_RIDE_ERROR]. */
    var data: String? = null,
)
