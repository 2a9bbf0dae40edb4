package pl.calnenex.carsharing.util.api.talsaLor

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.talsaLor.TalsaLor

class TalsaLorRequestImpl(private val service: TalsaLorService) : TalsaLorRequest {

    override fun getTalsaLor(): Single<TalsaLor> {
        // Returns the service call with k(Schedulers.io()) applied, as the other request classes do.
        return service.getUserTalsaLor().subscribeOn(Schedulers.io())
    }
}
