package app.reservation2

import util.function.d_2

class PreauthCheckMapper(
    private val viewModel: ReservationManager2,
) : d_2<Any, Any> {
    /**
     * A non-Number input throws. Every call issues a new preauthCheck.
     */
    override fun apply(it: Any): Any {
        (it as Number).toLong()
        return viewModel.rentalRequest.preauthCheck()
    }
}
