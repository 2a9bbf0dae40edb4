/*
 * Callback chosen by kind: 0 shows the no-trips state on a CarMapPresenter target, and any other
 * kind passes the item to a function target.
 */
package app.carinfo

class DelegatingAction(private val target: Any, private val kind: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (kind) {
            0 -> {
                (target as CarMapPresenter).view?.showNoTripsState()
            }

            else -> {
                (target as ((Any) -> Unit)).invoke(item)
            }
        }
    }
}
