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
)
