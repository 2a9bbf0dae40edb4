/*
 * ApiFailure built with a null argument that carries a price as a Double.
 */
package app.errormap

class PriceState(val price: Double): Failure.ApiFailure(null)
