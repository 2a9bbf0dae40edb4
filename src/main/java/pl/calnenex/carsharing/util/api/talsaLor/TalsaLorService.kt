package pl.calnenex.carsharing.util.api.talsaLor

import iq.f_2
import ma.p_2
import pl.calnenex.carsharing.data.api.talsaLor.TalsaLor

interface TalsaLorService {

    /**
     * Takes no parameters, so this call passes nothing identifying the user.
     */
    @f_2("/eaw-rest-api/user/rating")
    fun getUserTalsaLor(): p_2<TalsaLor>
}
