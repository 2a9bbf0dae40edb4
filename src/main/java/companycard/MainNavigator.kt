/*
 * Routing contract: a BottomSheetHost that can also navigate to the main screen.
 */
package companycard

import app.maintenance.BottomSheetHost

interface MainNavigator : BottomSheetHost{
    fun navigateToMain()
}
