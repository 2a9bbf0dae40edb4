/*
 * Routes the period picker either onward or to the destination-editing screen.
 */
package booking

import app.maintenance.NavigationRouter

interface BusinessPeriodNavigator : NavigationRouter {
    fun openNextScreen()
    fun openEditScreen()
}
