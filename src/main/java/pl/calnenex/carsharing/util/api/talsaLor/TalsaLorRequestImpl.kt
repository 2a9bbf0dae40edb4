package pl.calnenex.carsharing.util.api.talsaLor

import kb.a_2
import ma.p_2
import pl.calnenex.carsharing.data.api.talsaLor.TalsaLor

class TalsaLorRequestImpl(private val service: TalsaLorService) : TalsaLorRequest {

    override fun getTalsaLor(): p_2<TalsaLor> {
        // Returns the service call with k(a_2.c) applied, as the other request classes do.
        return service.getUserTalsaLor().k(a_2.c)
    }
}
