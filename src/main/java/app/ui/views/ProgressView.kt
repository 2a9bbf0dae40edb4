/*
 * Adds one progress call, showProgress8, to NavigationRouter.
 */
package app.ui.views

import app.maintenance.NavigationRouter

interface ProgressView : NavigationRouter {
    fun showProgress8()
}
