package pl.calnenex.carsharing.util.api.talsaLor

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating

class EcoRatingRequestImpl(private val service: EcoRatingService) : EcoRatingRequest {

    override fun getEcoRating(): Single<EcoRating> {
        // Returns the service call with k(Schedulers.io()) applied, as the other request classes do.
        return service.getUserEcoRating().subscribeOn(Schedulers.io())
    }
}
