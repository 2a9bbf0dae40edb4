/*
 * Extends NavigationRouter with a single onCompleted callback.
 */
package app.address

import app.maintenance.NavigationRouter

interface AddressSavedView : NavigationRouter {
    fun onCompleted()
}
