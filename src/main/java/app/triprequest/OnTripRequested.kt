/*
 * Function type with no arguments and no result, invoked as a bare signal.
 */
package app.triprequest

typealias OnTripRequested = () -> Unit
