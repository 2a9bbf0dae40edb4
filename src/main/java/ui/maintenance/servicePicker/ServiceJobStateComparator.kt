/*
 * Orders service jobs by their state alone, leaving the ordering itself to
 * DateComparator.compareStates.
 */
package ui.maintenance.servicePicker

import comparison.DateComparator
import pl.calnenex.carsharing.data.api.solveto.ServiceJob

class ServiceJobStateComparator : Comparator<ServiceJob> {

    override fun compare(firstJob: ServiceJob, secondJob: ServiceJob): Int {
        return DateComparator.compareStates(firstJob.state, secondJob.state)
    }
}
