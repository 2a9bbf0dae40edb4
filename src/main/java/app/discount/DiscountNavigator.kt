/*
 * Router contract that adds the back navigation used after a discount code is applied.
 */
package app.discount

import app.maintenance.NavigationRouter

interface DiscountNavigator : NavigationRouter {
    fun navigateBack()
}
