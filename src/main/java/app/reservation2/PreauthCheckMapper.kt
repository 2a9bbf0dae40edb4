/*
 * Maps each item, which must be a Number or the cast throws, to a fresh preauthCheck call.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Function

class PreauthCheckMapper(
    private val viewModel: ReservationManager2,
) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        (it as Number).toLong()
        return viewModel.rentalRequest.preauthCheck()
    }
}
