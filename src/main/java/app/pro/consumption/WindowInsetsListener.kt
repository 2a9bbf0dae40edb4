/*
 * Sizes the rental bottom sheet and the active panel to the system-bar inset. The bottom inset is
 * stored as the fragment's peekOffset, then at most one branch runs: business rental first, then
 * scooter, then a car whose panel is initialized. Each branch passes the inset once for the panel
 * height and twice for the sheet height, gives it to setBottomPartHeight for the details view, and
 * sets the peek height to a peek dimension plus the inset. The insets are returned as received.
 */
package app.pro.consumption

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.carsharing.support.setBottomPartHeight
import app.carsharing.support.setLayoutHeightFromDimen
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.express.traficar.R

class WindowInsetsListener(private val activity: CarRentalFragment):
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheet: ConstraintLayout = activity.binding.carRentalBottomSheet
        val details: View = activity.binding.detailsView
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Stored before the branches, so the fragment keeps the current inset even when no branch
        // matches.
        activity.peekOffset = inset.bottom
        when {
            // A business rental takes precedence over the vehicle type and uses its own panel,
            // sheet and peek dimensions.
            activity.businessRental -> {
                val businessPanel = activity.binding.businessRentalView.root
                val businessHeight = R.dimen.business_rental_panel
                businessPanel.setLayoutHeightFromDimen(businessHeight, activity.peekOffset)

                val businessHeightSheet = R.dimen.business_rental_height
                bottomSheet.setLayoutHeightFromDimen(businessHeightSheet, activity.peekOffset*2)

                setBottomPartHeight(activity.peekOffset, details)
                // Example: a peek dimension of 120.7 px is truncated to 120, and a 48 px bottom
                // inset gives a peek height of 168 px.
                val offset = activity.resources.getDimension(R.dimen.business_rental_peek_height).toInt() + activity.peekOffset
                activity.bottomSheetBehavior.peekHeight = offset
            }
            // For SCOOTER
            activity.vehicleType == VehicleType.SCOOTER -> {
                val scooterPanel = activity.binding.scooterRentalPanelView.root
                // Scooters use the car panel, sheet and peek dimensions; only the panel view
                // differs.
                val panelHeight = R.dimen.car_rental_panel
                scooterPanel.setLayoutHeightFromDimen(panelHeight, activity.peekOffset)

                val scooterHeightSheet = R.dimen.car_rental_height
                bottomSheet.setLayoutHeightFromDimen(scooterHeightSheet, activity.peekOffset*2)

                setBottomPartHeight(activity.peekOffset, details)
                val offset = activity.resources.getDimension(R.dimen.car_rental_peek_height).toInt() + activity.peekOffset
                activity.bottomSheetBehavior.peekHeight = offset
            }
            // For CAR:
            activity.panelInitialized -> {
                val carPanel = activity.binding.carRentalPanelView.root
                val carPanelHeight = R.dimen.car_rental_panel
                carPanel.setLayoutHeightFromDimen(carPanelHeight, activity.peekOffset)

                val carHeightSheet = R.dimen.car_rental_height
                bottomSheet.setLayoutHeightFromDimen(carHeightSheet, activity.peekOffset*2)

                setBottomPartHeight(activity.peekOffset, details)
                val offset = activity.resources.getDimension(R.dimen.car_rental_peek_height).toInt() + activity.peekOffset
                activity.bottomSheetBehavior.peekHeight = offset
            }
        }
        return insets
    }
}
