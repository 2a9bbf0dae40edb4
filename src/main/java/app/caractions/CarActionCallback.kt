/*
 * A plain callback taking no arguments and returning Unit.
 */
package app.caractions

typealias CarActionCallback = () -> Unit
