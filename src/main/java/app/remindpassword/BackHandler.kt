/*
 * Navigation router contract that also lets its implementer handle a back action.
 */
package app.remindpassword

import app.maintenance.NavigationRouter

interface BackHandler : NavigationRouter {

    fun onBack()
}
