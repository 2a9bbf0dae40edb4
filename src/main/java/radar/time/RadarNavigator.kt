/*
 * Router for the radar time screen, adding one route to settings.
 */
package radar.time

import app.maintenance.NavigationRouter

interface RadarNavigator : NavigationRouter {
    fun openSettings()
}
