/*
 * View contract that adds setupTabs, which the fragment implements to build its tabs.
 */
package ui.vehiclespot

import app.maintenance.ScreenView2

interface VehicleSpotView : ScreenView2 {

    fun setupTabs()
}
