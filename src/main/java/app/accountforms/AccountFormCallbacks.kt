/*
 * Function-type aliases: EmailChangedCallback takes nothing, and the two error callbacks receive a
 * Failure.
 */
package app.accountforms

import app.errormap.Failure

typealias EmailChangedCallback = () -> Unit

typealias EmailErrorCallback = (Failure) -> Unit

typealias PasswordErrorCallback = (Failure) -> Unit
