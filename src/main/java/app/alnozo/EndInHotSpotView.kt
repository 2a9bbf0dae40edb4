/*
 * Screen contract for the hot-spot dialog: set two texts and close it.
 */
package app.alnozo

import app.maintenance.ScreenView

interface EndInHotSpotView : ScreenView {
    fun setCouponValue(discount: String)
    fun setDescription(description: String)
    fun onDoneClicked()
}
