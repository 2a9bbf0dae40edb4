/*
 * Screen view contract that adds the turn-off dialog request used by the switch handler.
 */
package collective.invoice

import app.maintenance.ScreenView2

interface ICollectiveInvoiceView : ScreenView2 {

    fun showTurnOffDialog()
}
