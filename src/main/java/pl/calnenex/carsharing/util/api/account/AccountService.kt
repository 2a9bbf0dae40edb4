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
import ma.a_2
import ma.p_2

/**
 * Retrofit endpoints for the signed-in user's account. Paths with a leading slash resolve from the
 * host root and ignore any path in the base URL. The three delete-declaration paths have no
 * leading slash, so they resolve relative to that path.
 */
interface AccountService {

    @GET("/eaw-rest-api/user/info")
    fun getUserData(): p_2<User>

    /**
     * A null shapeId makes Retrofit leave the query parameter out entirely rather than send an
     * empty value.
     */
    @GET("/eaw-api-fetcher/user/state")
    fun getUserState(@Query("shapeId") shapeId: Int?): p_2<UserState>

    @GET("/eaw-rest-api/user/phone-number")
    fun getUserPhone(): p_2<UserPhone>

    @GET("/eaw-rest-api/user/contexts")
    fun getUserContexts(): p_2<UserAccounts>

    @GET("/eaw-rest-api/newness")
    fun fetchNews(): p_2<NewsResponse>

    @GET("/eaw-rest-api/user/business/invoice-email")
    fun getCompanyInvoiceMail(): p_2<CompanyEmail>

    @POST("/eaw-rest-api/user")
    fun updateUserData(@Body updateUserDataRequest: UpdateUserDataRequest): a_2

    @POST("/eaw-rest-api/user/v2/driving-data")
    fun fillUserDrivingData(@Body userData: UserDrivingData): a_2

    @POST("/eaw-rest-api/user/v2/subject")
    fun fillUserAddressData(@Body userData: UserAddressData): a_2

    @POST("/eaw-rest-api/user/subject")
    fun fillUserData(@Body userData: UserDataModel): a_2

    @POST("/eaw-rest-api/user/license")
    fun updateDrivingLicense(@Body updateDrivingLicenceRequest: UpdateDrivingLicenceRequest): a_2

    /**
     * Email and phone changes each take two calls. Both step-2 calls take the same
     * UpdateUserVerificationCode body and differ only in path.
     */
    @POST("/eaw-rest-api/user/email/step-1")
    fun updateMailStep1(@Body updateUserEmail: UpdateUserEmailRequest): a_2

    @POST("/eaw-rest-api/user/phone/step-1")
    fun updatePhoneStep1(@Body updateUserPhoneNumber: UpdateUserPhoneNumberRequest): a_2

    @POST("/eaw-rest-api/user/email/step-2")
    fun updateMailStep2(@Body updateUserVerificationCode: UpdateUserVerificationCode): a_2

    @POST("/eaw-rest-api/user/phone/step-2")
    fun updatePhoneStep2(@Body updateUserVerificationCode: UpdateUserVerificationCode): a_2

    @POST("/eaw-rest-api/user/business")
    fun createCompanyAccount(@Body businessInvoice: BusinessInvoice): a_2

    @PATCH("/eaw-rest-api/user/business")
    fun patchCompanyEmail(@Body newCompanyEmail: CompanyEmail): a_2

    /**
     * The type argument is nullable, so callers must handle a response with no declaration. GET,
     * POST and DELETE share this path and differ only by method.
     */
    @GET("eaw-rest-api/user/delete-declaration")
    fun getDeleteDeclaration(): p_2<AccountDeleteDeclaration?>

    @DELETE("eaw-rest-api/user/delete-declaration")
    fun deleteDeleteDeclaration(): a_2

    @POST("eaw-rest-api/user/delete-declaration")
    fun postDeleteDeclaration(): a_2

    @GET("/eaw-rest-api/user/account-verification")
    fun getAccountVerification(): p_2<AccountVerification>

    @GET("/eaw-rest-api/user/verification/strategies")
    fun getVerificationStrategies(): p_2<VerificationStrategiesResponse>

    /**
     * The strategy goes in a query parameter named exactly "STRATEGY". Query names are
     * case-sensitive.
     */
    @POST("/eaw-rest-api/user/verification/strategies")
    fun postVerificationMethod(@Query("STRATEGY") strategy: String): a_2

    @PATCH("/eaw-rest-api/user/agreements")
    fun saveUserPrivacyPreference(@Body privacyRequest: MarketingAgreement): a_2

    @GET("/eaw-rest-api/user/agreements")
    fun getUserPrivacyPreference(): p_2<UserMarketingAgreement>

    @PATCH("/eaw-rest-api/user/contexts")
    fun patchUserContext(@Body preferredSubjectId: PatchedSubjectId): a_2

    /**
     * Enabling and removing MFA use the same step-1 and step-2 paths, told apart only by POST
     * versus DELETE.
     */
    @GET("/eaw-rest-api/user/mfa")
    fun checkIfUserMFAEnabled(): p_2<MultiFactorResponse>

    @POST("/eaw-rest-api/user/mfa/step-1")
    fun sendCreateMFARequestForCode(): a_2

    /**
     * The code is sent as an Int, so leading zeros do not survive: 012345 goes out as 12345.
     */
    @POST("/eaw-rest-api/user/mfa/step-2")
    fun sendCreateMFARequestForValidateCode(@Query("code") code: Int): a_2

    @DELETE("/eaw-rest-api/user/mfa/step-1")
    fun sendRemoveMFARequestForCode(): a_2

    @DELETE("/eaw-rest-api/user/mfa/step-2")
    fun sendRemoveMFARequestForValidateCode(@Query("code") code: Int): a_2

    /**
     * Begin takes a PrivateProfileEmail and complete takes an EmailCode. The two paths differ only
     * in the last segment.
     */
    @POST("/eaw-rest-api/user/profile/connection/begin")
    fun sendEvteLioRequest(@Body email: PrivateProfileEmail): a_2

    @POST("/eaw-rest-api/user/profile/connection/complete")
    fun verifyProfileConnectionCode(@Body code: EmailCode): a_2

    @POST("/eaw-rest-api/user/profile/disconnect")
    fun disconnectAccount(@Body emailToDisconnect: DisconnectAccount): a_2

    @POST("/eaw-rest-api/user/connect")
    fun connect(@Body request: ConnectAccountRequest): a_2

    @POST("/eaw-rest-api/user/disconnect")
    fun disconnect(): a_2

}
