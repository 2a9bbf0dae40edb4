/*
 * Retrofit maps each method to an HTTP endpoint. Calls with a response body return a Single, and
 * calls where only the outcome matters return a Completable, which the RxJava adapter fails with
 * an HTTP error on a non-2xx reply. Every path starts with "/", so Retrofit resolves it from the
 * host root and drops any path in the base URL. The paths span four backend prefixes, so one base
 * host serves all of them.
 */
package pl.calnenex.carsharing.util.api.payments

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import pl.calnenex.carsharing.data.api.VerificationState
import pl.calnenex.carsharing.data.api.payments.CardResponse
import pl.calnenex.carsharing.data.api.payments.CardStatusResponse
import pl.calnenex.carsharing.data.api.payments.ChooseMainCardRequest
import pl.calnenex.carsharing.data.api.payments.DefaultCardForUserAccountType
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.payments.PreauthStatusResponse
import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse
import pl.calnenex.carsharing.data.api.payments.SaveCardRequest
import pl.calnenex.carsharing.data.api.payments.SaveCardResponse
import pl.calnenex.carsharing.data.api.payments.UpdateCardRequest
import pl.calnenex.carsharing.data.api.payments.UpdateCardResponse
import pl.calnenex.carsharing.data.api.payments.VoucherResponse

interface PaymentsService {

    @GET("/eaw-rest-api/user/verification_status")
    fun getVerificationStatus(): Single<VerificationState>

    /**
     * No reservation is named in this call, unlike checkPreauthStatus, which sends reservationId
     * explicitly.
     */
    @GET("/eaw-payment/query/reservation/status")
    fun checkPaymentStatus(): Single<RetryPaymentResponse>

    /**
     * Query appends the id to the URL, so 42 yields ".../preauth/status?reservationId=42".
     */
    @GET("/eaw-payment/query/reservation/preauth/status")
    fun checkPreauthStatus(@Query("reservationId") reservationId: Long): Single<PreauthStatusResponse>

    @GET("/eaw-payment/query/reservation/payment/status")
    fun getPaymentStatus(): Single<PaymentStatusResponse>

    /**
     * Both retry calls POST with no body and report only completion or error.
     */
    @POST("/eaw-rest-api/user/card/payment/retry")
    fun retryRmsPayment(): Completable

    @POST("/eaw-payment/command/reservation/preauthorize/retry")
    fun retryPreauth(@Query("reservationId") reservationId: Long): Completable

    @POST("/eaw-payment/command/reservation/mobile/retry")
    fun retryPayment(): Completable

    @GET("/eaw-rest-api/user/card/status")
    fun checkCardStatus(): Single<CardStatusResponse>

    /**
     * The SaveCardRequest is serialized into the POST body by the Retrofit instance's converter.
     */
    @POST("/eaw-payment/command/card/new")
    fun addCard(@Body saveCardRequest: SaveCardRequest) : Single<SaveCardResponse>

    /**
     * PATCH sends the UpdateCardRequest to the card name endpoint and returns an
     * UpdateCardResponse body.
     */
    @PATCH("/eaw-payment/command/card/name")
    fun updateCard(@Body updateCardRequest: UpdateCardRequest) : Single<UpdateCardResponse>

    @GET("/eaw-payment/query/card/all")
    fun getUserCards(): Single<CardResponse>

    /**
     * The {subjectId} placeholder must match the name given to Path. Renaming either one alone
     * breaks the substitution.
     */
    @GET("/eaw-payment/query/card/all/subjects/{subjectId}")
    fun getUserCardsWithSubject(@Path (value = "subjectId") subjectId: Int): Single<CardResponse>

    /**
     * The same rule applies here: {cardId} in the path must match Path("cardId").
     */
    @DELETE("/eaw-api-composer-payment/command/card/{cardId}")
    fun deleteCard(@Path("cardId") cardId: Int): Completable

    /**
     * This method shares its path with setDefaultCardForAccountType, so only the HTTP method, POST
     * versus PUT, and the body type tell the two apart.
     */
    @POST("/eaw-api-composer-payment/command/card/default")
    fun setDefaultCard(@Body request: ChooseMainCardRequest): Completable

    @PUT("/eaw-api-composer-payment/command/card/default")
    fun setDefaultCardForAccountType(@Body request: DefaultCardForUserAccountType): Completable

    /**
     * Retrofit URL-encodes the query value, so a voucher containing spaces or "&" is escaped
     * rather than splitting the query.
     */
    @GET("/eaw-settlement/api/discount/validation")
    fun checkVoucherCode(@Query("voucher") voucherCode: String): Single<VoucherResponse>
}
