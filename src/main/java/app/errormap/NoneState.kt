/*
 * Data-free singleton Failure subtype, compared by identity since it is an object.
 */
package app.errormap

object NoneState : Failure()
