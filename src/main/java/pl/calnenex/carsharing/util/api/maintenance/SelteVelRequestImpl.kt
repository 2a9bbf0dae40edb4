package pl.calnenex.carsharing.util.api.maintenance

import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse
import tf.a_2
import ve.q_2

class SelteVelRequestImpl(
    private val service: SelteVelService
) : SelteVelRequest {
    /**
     * The caller's carVin and types go to the service unchanged, and either may be null.
     */
    override fun getMaintenance(carVin: String?, types: List<String>?): q_2<MaintenanceResponse> {
        return service.getMaintenanceNeededForCar(carVin, types)
            .i(a_2.c)
    }

    /**
     * The request object goes to the service unchanged.
     */
    override fun setMaintenanceDone(maintenanceDoneRequest: MaintenanceDoneRequest): ve.a_2 {
        return service.postDoneMaintenance(maintenanceDoneRequest)
            .k(a_2.c)
    }
}
