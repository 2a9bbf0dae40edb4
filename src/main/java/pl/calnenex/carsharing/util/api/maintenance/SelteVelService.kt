package pl.calnenex.carsharing.util.api.maintenance

import gp.f_2
import gp.o_2
import gp.t_2
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse
import ve.a_2
import ve.q_2

/**
 * Both calls use the same path and differ only by their annotation and their arguments.
 */
interface SelteVelService {
    @f_2("eaw-rest-api/support/car/action")
    fun getMaintenanceNeededForCar(@t_2("carVin") carVin: String?, @t_2("type") type: List<String>?) : q_2<MaintenanceResponse>

    @o_2("eaw-rest-api/support/car/action")
    fun postDoneMaintenance(@gp.a_2 maintenanceDoneRequest: MaintenanceDoneRequest) : a_2
}
