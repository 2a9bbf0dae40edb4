/*
 * Callback types for profile calls: success callbacks with or without a result, and failure
 * callbacks receiving a Failure.
 */
package app.profile

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.account.AccountDeleteDeclaration
import pl.calnenex.carsharing.data.api.account.AccountVerification

/** Receives the account's delete declaration, null when there is none. */
typealias BookingsCallback = (AccountDeleteDeclaration?) -> Unit

/**
 * As a typealias, it is interchangeable with the other Failure callbacks here.
 */
typealias FailureCallback = (Failure) -> Unit

typealias ProfileUpdateCallback = () -> Unit

typealias ProfileUpdateErrorCallback = (Failure) -> Unit

typealias VerificationSuccessCallback = (AccountVerification) -> Unit

typealias VerificationErrorCallback = (Failure) -> Unit
