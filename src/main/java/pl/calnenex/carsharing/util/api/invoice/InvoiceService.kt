/*
 * Retrofit endpoint definitions for the invoice calls, each subscribed by InvoiceRequestImpl,
 * which adds the threading and the view hooks. Reads return Single, which gives one value or an
 * error. The upload returns Completable, which carries no body.
 */
package pl.calnenex.carsharing.util.api.invoice

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import pl.calnenex.carsharing.data.api.account.CollectiveInvoiceStatus
import pl.calnenex.carsharing.data.api.invoice.InvoiceCompanyData
import pl.calnenex.carsharing.data.api.invoice.InvoiceRequestData
import pl.calnenex.carsharing.data.api.invoice.InvoiceResponse
import pl.calnenex.carsharing.data.main.Invoices

interface InvoiceService {

    /**
     * Same path as postUserInvoiceData; only the HTTP method differs.
     */
    @get:GET("/eaw-rest-api/user/invoice")
    val userInvoiceData: Single<InvoiceResponse>

    @GET("/eaw-invoice/api/invoice/reservations/{reservationId}")
    fun getReservationInvoice(@Path("reservationId") reservationId: Long): Single<Invoices>

    /**
     * The nip is sent as a query parameter, not as a path segment.
     */
    @GET("/eaw-gus/bir/nip")
    fun getDataFrom(@Query("nip") nip: String): Single<InvoiceCompanyData>

    @POST("/eaw-rest-api/user/invoice")
    fun postUserInvoiceData(@Body invoice: InvoiceRequestData): Completable

    @get:GET("/eaw-settlement/api/settlement/business/bulk")
    val collectiveInvoiceStatus: Single<CollectiveInvoiceStatus>
}
