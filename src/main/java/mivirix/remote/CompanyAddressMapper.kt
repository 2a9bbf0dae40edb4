package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.CompanyLocationResponse

object CompanyAddressMapper : pa.d_2<CompanyLocationResponse, Any?> {
    /**
     * Keeps only the address, which may be null as the Any? type allows.
     */
    override fun apply(t: CompanyLocationResponse): Any? {
        return t.address
    }
}
