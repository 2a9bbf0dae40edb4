package app.privaterental

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus

/** Receives whether the business account may rent privately. */
typealias OnPrivateStatusLoaded = (SwitchAccountStatus) -> Unit

typealias OnRentalPricesError = (Failure) -> Unit
