/*
 * Retrofit endpoint that GETs the user rating path and emits one parsed EcoRating.
 */
package pl.calnenex.carsharing.util.api.talsaLor

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating

interface EcoRatingService {

    @GET("/eaw-rest-api/user/rating")
    fun getUserEcoRating(): Single<EcoRating>
}
