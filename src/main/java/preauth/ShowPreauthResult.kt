package preauth

import app.callbacks.MainView
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse

/**
 * Shows a preauthorization result on the main screen, with no failure attached.
 */
class ShowPreauthResult(private val view: MainView) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        view.showPreauthResult(value as RentalPreauthResponse?, null)
    }
}
