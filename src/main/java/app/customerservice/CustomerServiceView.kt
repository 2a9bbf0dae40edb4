/*
 * Lists the screens a help list can open: a nested help list, lost items, or a single help option.
 * It also extends the shared navigation router.
 */
package app.customerservice

import app.maintenance.NavigationRouter
import pl.calnenex.carsharing.data.api.customerService.HelpOption

interface CustomerServiceView: NavigationRouter {

    fun openHelpList(title: String, helpOptions: List<HelpOption>)

    fun openLostItems()

    fun openHelpOption(helpOption: HelpOption)
}
