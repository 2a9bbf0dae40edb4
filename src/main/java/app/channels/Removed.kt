/*
 * Wraps a ReservationDetailsPresenter node; toString prints it as Removed[node].
 */
package app.channels

class Removed(@JvmField val node: ReservationDetailsPresenter) {
    override fun toString(): String = "Removed[$node]"
}
