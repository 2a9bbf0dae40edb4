/*
 * Router for the radar summary, adding a call to close with a result.
 */
package app.radar

import app.maintenance.NavigationRouter

interface RadarSummaryNavigator : NavigationRouter {
    fun closeWithResult()
}
