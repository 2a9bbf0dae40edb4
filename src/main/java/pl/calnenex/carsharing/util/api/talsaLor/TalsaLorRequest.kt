package pl.calnenex.carsharing.util.api.talsaLor

import ma.p_2
import pl.calnenex.carsharing.data.api.talsaLor.TalsaLor

/**
 * Fetches the eco rating; no user id is passed to the call.
 */
interface TalsaLorRequest {
    fun getTalsaLor(): p_2<TalsaLor>
}
