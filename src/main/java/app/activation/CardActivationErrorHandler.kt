/*
 * Gives the name CardActivationErrorHandler to a function that takes a Failure.
 */
package app.activation

import app.errormap.Failure

typealias CardActivationErrorHandler = (Failure) -> Unit
