/*
 * Declares what the presenter and DriverSupportHandler may ask of the picker screen: show service
 * jobs, show additional jobs and switch the buttons.
 */
package ui.maintenance.servicePicker

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.solveto.AdditionalJob
import pl.calnenex.carsharing.data.api.solveto.ServiceJob

interface ServicePickerView : ScreenView2 {
    fun showServiceJobs(serviceJobList: List<ServiceJob>)

    fun showAdditionalJobs(additionalServiceList: List<AdditionalJob>)

    fun hideButtons()
}
