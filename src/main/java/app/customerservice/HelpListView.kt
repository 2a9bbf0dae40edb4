/*
 * Screen contract for a help list: show the given options, or go back to the main screen.
 */
package app.customerservice

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.customerService.HelpOption

interface HelpListView: ScreenView2 {

    fun navigateToMain()

    fun showHelpItems(items: List<HelpOption>)
}
