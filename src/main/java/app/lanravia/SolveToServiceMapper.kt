/*
 * Converts a car support response into a SolveToService, and stores the response odometer in the
 * repository as it does so. It builds at most one item per SolveToServiceType, in enum declaration
 * order. A type gets an item only when a job of that type exists and its state maps to a known
 * service state. The transaction pin, pin availability and program membership pass through
 * unchanged.
 */
package app.lanravia

import pl.calnenex.carsharing.data.api.solveto.ProCarSupportResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToActionState
import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.data.common.pro.SolveToServiceItem
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import io.reactivex.rxjava3.functions.Function

class SolveToServiceMapper(val repository: SolveToRepositoryImpl) : Function<ProCarSupportResponse, SolveToService> {

    override fun apply(response: ProCarSupportResponse): SolveToService {
        // The odometer is written on every call, before any items are built.
        repository.odometer = response.odometer

        val transactionPin = response.transactionPin ?: ""
        val pinAvailable = response.pinAvailable
        val prosumerInProgram = response.userInProsumerProgram
        val items = SolveToServiceType.values()

        return SolveToService(
                items.mapNotNull { item ->
                    val job = response.serviceJobs.firstOrNull { it.type == item }
                    // Service types without a matching job are left out
                    val state = when (job?.state) {
                        // A job state outside these three also drops the item.
                        SolveToActionState.STARTED -> SolveToServiceState.IN_PROGRESS
                        SolveToActionState.FINISHED -> SolveToServiceState.DONE
                        SolveToActionState.NOT_DECLARED -> SolveToServiceState.INIT
                        else -> null
                    } ?: return@mapNotNull null
                    // Here job is not null, because a null job gives a null state, which returns
                    // before this point.
                    SolveToServiceItem(
                            item,
                            state,
                            job!!.discountAmount)
                }, transactionPin, pinAvailable, prosumerInProgram)
    }

}
