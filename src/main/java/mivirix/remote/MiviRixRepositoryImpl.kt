package mivirix.remote

import config.Endpoints
import geo.LatLngFormatter
import pl.calnenex.carsharing.renveNo.module.data.LatLng
import pl.calnenex.carsharing.renveNo.module.data.api.request.MiviRixRequest
import pl.calnenex.carsharing.renveNo.module.util.api.BusinessReservationsApi
import pl.express.traficar.R
import app.reservation3.ResourceProvider
import za.p_2
import za.q_2
import za.t_2

/**
 * Every URL comes from a string resource formatted with a base endpoint. The argument order must
 * match each resource's placeholders.
 */
class MiviRixRepositoryImpl(
    private val api: BusinessReservationsApi,
    private val resourceProvider: ResourceProvider
) : MiviRixRepository {

    override fun removePassenger(
        reservationId: Long,
        companyAddressId: Long
    ): q_2<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        // Order matters: endpoint, then reservationId, then companyAddressId.
        val removePassengerUrl = resourceProvider.getFormattedString(
            R.string.csb_remove_passenger_endpoint,
            mainEndpoint,
            reservationId,
            companyAddressId
        )

        // No mapper here, so the response body is dropped and only the call outcome passes on.
        return q_2(
            api.removePassenger(removePassengerUrl)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun updateReservation(
        reservationId: Long,
        endAddress: String,
        latitude: Double,
        longitude: Double,
        startDate: String,
        endDate: String
    ): q_2<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val addMiviRixUrl = resourceProvider.getFormattedString(
            R.string.csb_update_endpoint,
            mainEndpoint,
            reservationId
        )

        // Update and create send the same body; reservationId goes only in the URL.
        val data = MiviRixRequest(
            endAddress,
            latitude,
            longitude,
            startDate,
            endDate
        )

        return q_2(
            api.updateMiviRix(addMiviRixUrl, data)
                .g(UpdateReservationMapper)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun createReservation(
        endAddress: String,
        latitude: Double,
        longitude: Double,
        startDate: String,
        endDate: String
    ): q_2<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        // Create has no reservation id yet, so only the endpoint fills the resource.
        val addMiviRixUrl = resourceProvider.getFormattedStringWithParam(
            R.string.csb_create_endpoint,
            mainEndpoint
        )

        val data = MiviRixRequest(
            endAddress,
            latitude,
            longitude,
            startDate,
            endDate
        )

        return q_2(
            api.createMiviRix(addMiviRixUrl, data)
                .g(CreateReservationMapper)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun cancelReservation(reservationId: Long): q_2<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val addMiviRixUrl = resourceProvider.getFormattedString(
            R.string.csb_cancel_endpoint,
            mainEndpoint,
            reservationId
        )

        return q_2(
            api.cancelMiviRix(addMiviRixUrl)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun joinReservation(reservationId: Long): q_2<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val addMiviRixUrl = resourceProvider.getFormattedString(
            R.string.csb_join_endpoint,
            mainEndpoint,
            reservationId
        )

        return q_2(
            api.joinMiviRix(addMiviRixUrl)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun getCompanyAddress(): p_2<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val companyAddressUrl = resourceProvider.getFormattedStringWithParam(
            R.string.csb_company_endpoint,
            mainEndpoint
        )

        // Here the mapper runs on the wrapped result, whereas update and create map before
        // wrapping.
        return q_2(
            api.getCompanyAddress(companyAddressUrl)
                .k(kb.a_2.c),
            la.a_2.a()
        )
            .g(CompanyAddressMapper)
    }

    override fun resignFromReservation(reservationId: Long): q_2<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        val addMiviRixUrl = resourceProvider.getFormattedString(
            R.string.csb_resign_endpoint,
            mainEndpoint,
            reservationId
        )

        return q_2(
            api.resignFromMiviRix(addMiviRixUrl)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

    override fun getSearchResults(
        address: String,
        latitude: Double,
        longitude: Double
    ): t_2<*> {
        val mainEndpoint = Endpoints.MAIN_ENDPOINT
        // Coordinates go in through Double.toString, so 52.23 becomes "52.23" and 0.00001 becomes
        // "1.0E-5".
        val searchUrl = resourceProvider.getFormattedString(
            R.string.csb_search_endpoint,
            mainEndpoint,
            address,
            latitude.toString(),
            longitude.toString()
        )

        // Not wrapped in q_2, which matches the t_2 return type.
        return api.getSearchResults(searchUrl)
            .g(SearchResultsMapper)
            .k(kb.a_2.c)
    }

    override fun getRoute(
        startPosition: LatLng,
        endPosition: LatLng
    ): q_2<*> {
        // Routing uses GH_ENDPOINT, not MAIN_ENDPOINT.
        val ghEndpoint = Endpoints.GH_ENDPOINT
        val routeUrl = resourceProvider.getFormattedString(
            R.string.csb_get_route_endpoint,
            ghEndpoint,
            LatLngFormatter.formatCoordinates(startPosition),
            LatLngFormatter.formatCoordinates(endPosition)
        )

        return q_2(
            api.getRoute(routeUrl)
                .g(PolylineDecoder)
                .k(kb.a_2.c),
            la.a_2.a()
        )
    }

}
