/*
 * Extends the navigation router with callbacks for cancellation and for asking the user for a
 * photo.
 */
package maintenance

import app.maintenance.NavigationRouter

interface MaintenanceCancelListener : NavigationRouter {
    fun onCancelled()
    fun requestPhotoFromUser()
}
