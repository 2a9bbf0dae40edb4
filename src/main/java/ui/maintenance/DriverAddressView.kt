/*
 * Screen operations for showing the driver's address, one taking a nullable value and one a
 * non-null value.
 */
package ui.maintenance

import app.maintenance.ScreenView2

interface DriverAddressView : ScreenView2 {
    fun showAddressOrEmpty(address: String?)
    fun showAddress(address: String)
}
