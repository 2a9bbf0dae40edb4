/*
 * Handles the result map of a location permission request for a MaintenanceActivity, writing the
 * outcome into its MaintenancePresenter's config or asking the presenter's view to show a
 * rationale.
 */
package app.base

import android.Manifest
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenancePresenter
import pl.express.traficar.R

class LocationPermissionCallback(private val activity: MaintenanceActivity) : (Map<String, Boolean>) -> Unit {
    override fun invoke(permissions: Map<String, Boolean>) {
        // Throws ClassCastException if the activity's presenter is not a MaintenancePresenter.
        val presenter = activity.presenter as MaintenancePresenter
        when {
            // Fine location is checked first, so it decides the outcome even when coarse was
            // granted too; a missing key counts as denied.
            permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                presenter.config.isLoading = false
            }

            // Reached only when fine is denied or absent but coarse is granted.
            permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                presenter.config.isLoading = true
            }

            else -> {
                // Neither permission was granted; the texts come from the presenter's resource
                // provider, and nothing is shown if the view is null.
                presenter.view?.showRationale(
                    title = presenter.resourceProvider.getString(
                        R.string.map_rational_title
                    ),
                    subtitle = presenter.resourceProvider.getString(
                        R.string.map_permission_not_granted
                    )
                )
            }
        }
    }
}
