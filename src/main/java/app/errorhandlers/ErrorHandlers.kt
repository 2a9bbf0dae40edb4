/*
 * Two names for one callback type that receives a Failure.
 */
package app.errorhandlers

import app.errormap.Failure

typealias CarActionErrorHandler = (Failure) -> Unit

typealias PasswordResetErrorHandler = (Failure) -> Unit
