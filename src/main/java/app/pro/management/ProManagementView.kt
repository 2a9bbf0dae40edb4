/*
 * Declares what a presenter can ask of the pro management screen. It can show each service item in
 * a given style with a badge label, hide items, set discount descriptions, enable or disable the
 * further entry, and open a relocation screen for an action.
 */
package app.pro.management

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.ui.pro.ProAction

interface ProManagementView: ScreenView2 {

    fun showRelocationItem(label: String)
    fun hideCleaningItem()
    fun enableOrlenItem(label: String)
    fun showRefuelingSecondary(label: String)
    fun showRelocationSecondary(label: String)
    fun hideRelocationItems()
    /**
     * Description setters take the discount already formatted as text.
     */
    fun setRelocationDescription(discount: String)
    fun showCleaningDefault(label: String)
    fun showCleaningPrimary(label: String)
    fun setCleaningDescription(discount: String)
    fun setRefuelingDescription(discount: String)
    fun disableOrlenItem()
    fun enableOrlenSecondary(label: String)
    fun showRefuelingPrimary(label: String)
    fun showRefuelingDefault(label: String)
    fun hideRefuelingItem()
    fun showCleaningSecondary(label: String)

    /**
     * Opens the relocation screen the action stands for.
     */
    fun handleAction(action: ProAction)
}
