/*
 * Navigation contract that lets the help presenter open the camera for a help option.
 */
package app.help

import app.maintenance.NavigationRouter
import pl.calnenex.carsharing.data.api.customerService.HelpOption

interface HelpOptionNavigator : NavigationRouter {
    fun openCamera(helpOption: HelpOption)
}
