/*
 * When the flag is true, starts the rental through the fragment's presenter with key_start set;
 * false does nothing.
 */
package app.pro.consumption

class ReservationFlagHandler(
    private val presenter: CarRentalFragment
) : (Boolean) -> Unit {
    override fun invoke(reset: Boolean) {
        if (reset) {
            (presenter.getPresenter() as RentalPresenter).startRental(reset)
        }
    }
}
