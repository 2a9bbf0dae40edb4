/*
 * Routing contract that adds a step to the next screen onto NavigationRouter.
 */
package evtelio

import app.maintenance.NavigationRouter

interface ConnectNavigator : NavigationRouter {
    fun openNextScreen()
}
