/*
 * Navigation actions a confirmation screen provides beyond NavigationRouter.
 */
package confirmation

import app.maintenance.NavigationRouter

interface FillDataConfirmationView : NavigationRouter {
    fun openSettings()
    fun openMainActivity()
}
