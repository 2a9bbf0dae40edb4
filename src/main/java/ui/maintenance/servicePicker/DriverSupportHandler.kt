/*
 * Applies fetched driver-support data to the picker screen: it changes the buttons once every
 * service is completed, then shows the reserved car's service jobs sorted by state.
 */
package ui.maintenance.servicePicker

import pl.calnenex.carsharing.data.api.maintenance.DriverSupport

class DriverSupportHandler(
    val presenter: ServicePickerPresenter,
): Function1<DriverSupport, Unit> {
    override fun invoke(driverSupport: DriverSupport) {
        // If firstServiceCarDto is null, both sides are null and compare equal, so the trip counts
        // as completed.
        val isTripCompleted = driverSupport.firstServiceCarDto?.totalServices == driverSupport.firstServiceCarDto?.totalServicesCompleted
        val view = presenter.view
        if (isTripCompleted) {
            view?.hideButtons()
        }
        driverSupport.firstServiceCarDto
            ?.reservedCar
            ?.supportDetails
            ?.serviceJobs
            ?.let { jobList ->
                view?.showServiceJobs(jobList.sortedWith(ServiceJobStateComparator()))
            }
    }
}
