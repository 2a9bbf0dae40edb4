/*
 * Declares the single routing request. Its absolute URL overrides the Retrofit base URL and fixes
 * the route options, including the encoded points that the path decoder expects.
 */
package pl.calnenex.carsharing.util.api.path

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import pl.calnenex.carsharing.data.api.path.GraphHooperResponse

interface GraphHooperService {

    /**
     * Both arguments share one query name, so Retrofit sends two point parameters, start first and
     * then end.
     */
    @GET("https://api-cloud.routing.example/route?locale=pl-PL&weighting=fastest&elevation=false&use_miles=false&layer=OpenStreetMap&points_encoded=true&vehicle=foot")
    fun getRoute(
            @Query("point") latLngStart: String,
            @Query("point") latLngEnd: String
    ): Single<GraphHooperResponse>
}
