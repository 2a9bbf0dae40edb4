/*
 * Declares the account HTTP API as Retrofit-annotated methods. Reads return an RxJava Single
 * holding the parsed response, and writes return a Completable that only signals success or error.
 * Several flows are split across paired paths: a step-1 call opens an email, phone or multi-factor
 * change, a step-2 call sends the verification code, and a profile connection goes from begin to
 * complete. Some paths are reused with different HTTP methods, so the annotation, not the path,
 * picks the operation. Parameters marked @Query go into the URL and the rest are sent as request
 * bodies.
 */
package pl.calnenex.carsharing.util.api.account

import pl.calnenex.carsharing.data.api.account.AccountDeleteDeclaration
import pl.calnenex.carsharing.data.api.account.AccountVerification
import pl.calnenex.carsharing.data.api.account.CompanyEmail
import pl.calnenex.carsharing.data.api.account.ConnectAccountRequest
import pl.calnenex.carsharing.data.api.account.DisconnectAccount
import pl.calnenex.carsharing.data.api.account.EmailCode
import pl.calnenex.carsharing.data.api.account.MarketingAgreement
import pl.calnenex.carsharing.data.api.account.MultiFactorResponse
import pl.calnenex.carsharing.data.api.account.PatchedSubjectId
import pl.calnenex.carsharing.data.api.account.PrivateProfileEmail
import pl.calnenex.carsharing.data.api.account.UpdateDrivingLicenceRequest
import pl.calnenex.carsharing.data.api.account.UpdateUserDataRequest
import pl.calnenex.carsharing.data.api.account.UpdateUserEmailRequest
import pl.calnenex.carsharing.data.api.account.UpdateUserPhoneNumberRequest
import pl.calnenex.carsharing.data.api.account.UpdateUserVerificationCode
import pl.calnenex.carsharing.data.api.account.User
import pl.calnenex.carsharing.data.api.account.UserAccounts
import pl.calnenex.carsharing.data.api.account.UserMarketingAgreement
import pl.calnenex.carsharing.data.api.account.UserPhone
import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.account.VerificationStrategiesResponse
import pl.calnenex.carsharing.data.api.news.NewsResponse
import pl.calnenex.carsharing.data.api.registration.BusinessInvoice
import pl.calnenex.carsharing.data.common.account.UserAddressData
import pl.calnenex.carsharing.data.common.account.UserDataModel
import pl.calnenex.carsharing.data.common.account.UserDrivingData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Nothing is sent until a returned Single or Completable is subscribed, and each subscription
 * issues its own request.
 */
interface AccountService {

    @GET("/eaw-rest-api/user/info")
    fun getUserData(): Single<User>

    /**
     * Served under eaw-api-fetcher rather than eaw-rest-api like every other call here.
     */
    @GET("/eaw-api-fetcher/user/state")
    fun getUserState(@Query("shapeId") shapeId: Int?): Single<UserState>

    @GET("/eaw-rest-api/user/phone-number")
    fun getUserPhone(): Single<UserPhone>

    @GET("/eaw-rest-api/user/contexts")
    fun getUserContexts(): Single<UserAccounts>

    @GET("/eaw-rest-api/newness")
    fun fetchNews(): Single<NewsResponse>

    @GET("/eaw-rest-api/user/business/invoice-email")
    fun getCompanyInvoiceMail(): Single<CompanyEmail>

    @POST("/eaw-rest-api/user")
    fun updateUserData(@Body updateUserDataRequest: UpdateUserDataRequest): Completable

    /**
     * The v2 driving-data and subject paths sit beside the unversioned user/subject path used by
     * fillUserData, and each takes a different body type.
     */
    @POST("/eaw-rest-api/user/v2/driving-data")
    fun fillUserDrivingData(@Body userData: UserDrivingData): Completable

    @POST("/eaw-rest-api/user/v2/subject")
    fun fillUserAddressData(@Body userData: UserAddressData): Completable

    @POST("/eaw-rest-api/user/subject")
    fun fillUserData(@Body userData: UserDataModel): Completable

    @POST("/eaw-rest-api/user/license")
    fun updateDrivingLicense(@Body updateDrivingLicenceRequest: UpdateDrivingLicenceRequest): Completable

    @POST("/eaw-rest-api/user/email/step-1")
    fun updateMailStep1(@Body updateUserEmail: UpdateUserEmailRequest): Completable

    @POST("/eaw-rest-api/user/phone/step-1")
    fun updatePhoneStep1(@Body updateUserPhoneNumber: UpdateUserPhoneNumberRequest): Completable

    @POST("/eaw-rest-api/user/email/step-2")
    fun updateMailStep2(@Body updateUserVerificationCode: UpdateUserVerificationCode): Completable

    @POST("/eaw-rest-api/user/phone/step-2")
    fun updatePhoneStep2(@Body updateUserVerificationCode: UpdateUserVerificationCode): Completable

    @POST("/eaw-rest-api/user/business")
    fun createCompanyAccount(@Body businessInvoice: BusinessInvoice): Completable

    /**
     * Same path as createCompanyAccount, but PATCH sends just a CompanyEmail body, the same type
     * that getCompanyInvoiceMail reads.
     */
    @PATCH("/eaw-rest-api/user/business")
    fun patchCompanyEmail(@Body newCompanyEmail: CompanyEmail): Completable

    /**
     * GET, POST and DELETE share this path and differ only by method.
     */
    @GET("eaw-rest-api/user/delete-declaration")
    fun getDeleteDeclaration(): Single<AccountDeleteDeclaration>

    @DELETE("eaw-rest-api/user/delete-declaration")
    fun deleteDeleteDeclaration(): Completable

    @POST("eaw-rest-api/user/delete-declaration")
    fun postDeleteDeclaration(): Completable

    @GET("/eaw-rest-api/user/account-verification")
    fun getAccountVerification(): Single<AccountVerification>

    @GET("/eaw-rest-api/user/verification/strategies")
    fun getVerificationStrategies(): Single<VerificationStrategiesResponse>

    /**
     * This POST carries no body, and the chosen strategy travels only as the STRATEGY query
     * parameter.
     */
    @POST("/eaw-rest-api/user/verification/strategies")
    fun postVerificationMethod(@Query("STRATEGY") strategy: String): Completable

    @PATCH("/eaw-rest-api/user/agreements")
    fun saveUserPrivacyPreference(@Body privacyRequest: MarketingAgreement): Completable

    @GET("/eaw-rest-api/user/agreements")
    fun getUserPrivacyPreference(): Single<UserMarketingAgreement>

    /**
     * PATCH on the same path that getUserContexts reads, sending only the preferred subject id.
     */
    @PATCH("/eaw-rest-api/user/contexts")
    fun patchUserContext(@Body preferredSubjectId: PatchedSubjectId): Completable

    @GET("/eaw-rest-api/user/mfa")
    fun checkIfUserMFAEnabled(): Single<MultiFactorResponse>

    /**
     * MFA setup and removal share these step-1 and step-2 paths. Step-1 takes no input, step-2
     * takes the code, and POST is used for creating while DELETE is used for removing.
     */
    @POST("/eaw-rest-api/user/mfa/step-1")
    fun sendCreateMFARequestForCode(): Completable

    /**
     * The code is an Int sent as the code query parameter, not in a body.
     */
    @POST("/eaw-rest-api/user/mfa/step-2")
    fun sendCreateMFARequestForValidateCode(@Query("code") code: Int): Completable

    @DELETE("/eaw-rest-api/user/mfa/step-1")
    fun sendRemoveMFARequestForCode(): Completable

    @DELETE("/eaw-rest-api/user/mfa/step-2")
    fun sendRemoveMFARequestForValidateCode(@Query("code") code: Int): Completable

    /**
     * Begins linking a private profile by email, and verifyProfileConnectionCode then posts the
     * EmailCode to the complete path.
     */
    @POST("/eaw-rest-api/user/profile/connection/begin")
    fun sendConnectPrivateProfileRequest(@Body email: PrivateProfileEmail): Completable

    @POST("/eaw-rest-api/user/profile/connection/complete")
    fun verifyProfileConnectionCode(@Body code: EmailCode): Completable

    /**
     * Differs from disconnect below: this posts to profile/disconnect with a DisconnectAccount
     * body, while disconnect posts to user/disconnect with no body.
     */
    @POST("/eaw-rest-api/user/profile/disconnect")
    fun disconnectAccount(@Body emailToDisconnect: DisconnectAccount): Completable

    @POST("/eaw-rest-api/user/connect")
    fun connect(@Body request: ConnectAccountRequest): Completable

    @POST("/eaw-rest-api/user/disconnect")
    fun disconnect(): Completable

}
