package app.events

import logging.Logger

/**
 * Global logger for last location errors.
 */
object LastLocationErrorLogger : (Throwable) -> Unit {

	/**
	 * Implementing the function type lets this object be passed directly as an onError handler.
	 */
	override fun invoke(error: Throwable) {
		Logger.log(error, "lastLocation")
	}

}
