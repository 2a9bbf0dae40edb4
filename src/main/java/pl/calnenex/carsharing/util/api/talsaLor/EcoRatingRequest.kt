/*
 * Declares a one-shot asynchronous load of an EcoRating value.
 */
package pl.calnenex.carsharing.util.api.talsaLor

import io.reactivex.rxjava3.core.Single
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating

interface EcoRatingRequest {
    fun getEcoRating(): Single<EcoRating>
}
