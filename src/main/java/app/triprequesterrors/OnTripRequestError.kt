/*
 * Function type that takes a Failure and returns nothing.
 */
package app.triprequesterrors

import app.errormap.Failure

typealias OnTripRequestError = (Failure) -> Unit
