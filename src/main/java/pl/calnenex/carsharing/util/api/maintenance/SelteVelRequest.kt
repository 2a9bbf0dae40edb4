package pl.calnenex.carsharing.util.api.maintenance

import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse

import ve.a_2
import ve.q_2

/**
 * getMaintenance accepts a null vin. SelteVelLogicImpl passes only vin, so reasons stays
 * null there.
 */
interface SelteVelRequest {
    fun setMaintenanceDone(maintenanceDoneRequest: MaintenanceDoneRequest): a_2
    fun getMaintenance(vin: String?, reasons: List<String>? = null): q_2<MaintenanceResponse>
}
