/*
 * A navigation router that is also told when discounts have finished loading.
 */
package app.discounts

import app.maintenance.NavigationRouter

interface DiscountsView : NavigationRouter {
    fun onDiscountsLoaded()
}
