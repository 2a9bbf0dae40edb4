/*
 * View contract the tutorial dialog implements so that its pages can be filled and the dialog
 * closed.
 */
package refueling.tutorial

import app.maintenance.LoadingDialogHost
import pl.calnenex.carsharing.data.common.RefuelingTutorialItem

interface RefuelingTutorialView : LoadingDialogHost {

    fun showTutorialItems(items: List<RefuelingTutorialItem>)

    fun hideTutorial()
}
