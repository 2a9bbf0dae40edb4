/*
 * Click handler chosen by actionType: 0 treats the fragment as a MapFragment and acts on its
 * presenter according to the current rental app state, and any other value dismisses it as a
 * RelocationMaintenanceErrorDialog.
 */
package app.map

import android.view.View
import androidx.fragment.app.Fragment
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment
import scooter.relocation.RelocationMaintenanceErrorDialog
import io.reactivex.rxjava3.kotlin.addTo

class FragmentClickListener(private val fragment: Fragment,
                            private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> (fragment as MapFragment).mPresenter.run {
                when (rentalLogic.getAppState()) {
                    // In these three car reservation and preview states the click only posts a
                    // cancel event, and no vehicle flow is started.
                    ReservationAppState.CAR_RESERVATION,
                    ReservationAppState.CAR_PREVIEW_LOGGED,
                    ReservationAppState.CAR_PREVIEW_UNLOGGED -> {
                        view?.postEvent(MainAction.Cancelled)
                    }
                    else -> {
                        // The returned disposable is added to the presenter's disposables so it is
                        // disposed together with them.
                        rentalLogic.startVehicleFlow(view, RefuelingStatusHandler(this),
                                ViewRefreshAction(this)).addTo(disposables)
                    }
                }
            }
            else -> (fragment as RelocationMaintenanceErrorDialog).dismiss()
        }
    }
}
