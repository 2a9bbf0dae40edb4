/*
 * The places the rental presenter routes to: a map location, scooter navigation and the relocation
 * notice.
 */
package app.pro.consumption

import app.maintenance.NavigationRouter

interface RentalNavigationView : NavigationRouter {
    fun showLocation(latitude: Double, longitude: Double)
    fun showScooterNavigation()
    fun showRelocationRequired()
}
