/*
 * Callback type receiving a Failure; any (Failure) -> Unit fits it.
 */
package app.profileerrors

import app.errormap.Failure

typealias ProfileErrorCallback = (Failure) -> Unit
