/*
 * Reduces a company location response to its address field, and getCompanyAddress applies it after
 * the main-thread hop.
 */
package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.CompanyLocationResponse
import io.reactivex.rxjava3.functions.Function

object CompanyAddressMapper : Function<CompanyLocationResponse, Any> {
    /**
     * Keeps only the address.
     */
    override fun apply(t: CompanyLocationResponse): Any {
        return t.address
    }
}
