/*
 * Navigation targets of the trip type picker: business trip and internal carsharing.
 */
package triptype

import app.maintenance.NavigationRouter

interface TripTypeNavigationView : NavigationRouter {
    fun openBusinessTrip()

    fun openInternalCarsharing()
}
