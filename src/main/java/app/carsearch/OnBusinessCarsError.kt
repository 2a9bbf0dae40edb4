/*
 * Callback type that receives a Failure and returns nothing.
 */
package app.carsearch

import app.errormap.Failure

typealias OnBusinessCarsError = (Failure) -> Unit
