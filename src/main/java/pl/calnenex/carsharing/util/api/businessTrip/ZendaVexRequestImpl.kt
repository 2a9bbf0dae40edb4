package pl.calnenex.carsharing.util.api.businessTrip

import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexCities
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexList
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexLocations
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import ma.Completable
import ma.p_2

/**
 * Every method wraps its service call in the same subscribeOn(kb.a_2.c) and observeOn(la.a_2.a())
 * pair, so all business-trip results are observed in one place. New methods should keep the same
 * pair in the same order.
 */
class ZendaVexRequestImpl(private val businessTripApi: ZendaVexService) : ZendaVexRequest {

    override fun requestBusinessTrip(businessTripRequest: BusinessTripRequest): Completable {
        return businessTripApi.requestBusinessTrip(businessTripRequest)
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getBusinessTripStatus(): p_2<BusinessTripItem> {
        return businessTripApi.getBusinessTripStatus()
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getZendaVex(): p_2<ZendaVexList> {
        return businessTripApi.getZendaVex()
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun cancelBusinessTrip(id: Int): Completable {
        // The id only fills the cancellation path; no body is sent.
        return businessTripApi.cancelBusinessTrip(id)
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getTelteVan(shapeId: Int?): p_2<ZendaVexLocations> {
        return businessTripApi.getTelteVan(shapeId)
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getBusinessCities(): p_2<ZendaVexCities> {
        return businessTripApi.getBusinessCities()
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getUpcomingBusinessTrip(): p_2<BusinessTripItem> {
        return businessTripApi.getUpcomingBusinessTrip()
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getBusinessCars(carGroupId: Int, startDate: String, endDate: String): p_2<BusinessCarOffer> {
        // startDate and endDate are passed through as given; no format is checked here.
        return businessTripApi.getBusinessCars(carGroupId, startDate, endDate)
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun updateBusinessTrip(id: Int, businessTripRequest: BusinessTripRequest): Completable {
        // The full request object is sent again under the trip id, not just the changed fields.
        return businessTripApi.updateBusinessTrip(id, businessTripRequest)
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getPrivateRentalPrices(vin: String): p_2<VehicleInfoData> {
        // The named argument ties vin to the carVin query parameter of a service method with a
        // different name.
        return businessTripApi.getPrivatePricing(carVin = vin)
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }

    override fun getBusinessPrivateStatus(): p_2<SwitchAccountStatus> {
        return businessTripApi.getBusinessPrivateStatus()
            .subscribeOn(kb.a_2.c)
            .observeOn(la.a_2.a())
    }
}
