/*
 * Routes one callback value by the kind given at construction. Kind 0 re-enables the end-rental
 * info sheet buttons on a MainActivity, and any other kind clears car markers on a MainPresenter.
 */
package app.callbacks

import app.callbacks2.EndRentalInfoFragment
import app.callbacks2.EndRentalInfoPresenter
import app.errormap.Failure
import app.errormap.FailureKind
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.main.MainPresenter

class EndRentalSheetHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {

    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // The cast only checks the type and the value is not used afterwards; a value of
                // another type throws ClassCastException.
                value as FailureKind
                // Returns without any change when no fragment has this tag or the fragment is not
                // an EndRentalInfoFragment.
                val fragment = (target as MainActivity).supportFragmentManager
                    .findFragmentByTag("EndRentalInfoSheetFragment")?.let { it as? EndRentalInfoFragment } ?: return
                (fragment.presenter as EndRentalInfoPresenter?)?.view?.enableButtons()
            }
            else -> {
                value as Failure
                (target as MainPresenter).view?.clearCarMarkers()
            }
        }
    }
}
