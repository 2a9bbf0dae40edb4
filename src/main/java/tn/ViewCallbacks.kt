/*
 * A navigation router that can also finish the radar activity.
 */
package tn

import app.maintenance.NavigationRouter

interface ViewCallbacks : NavigationRouter {
    fun finishRadarActivity()
}
