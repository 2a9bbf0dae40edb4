/*
 * Declares the account operations as RxJava 3 types, so each call runs only when subscribed. They
 * cover the user profile, phone, email and driving licence, linking and unlinking company
 * accounts, privacy and marketing consent, news, the account deletion declaration, multi-factor
 * authentication and verification strategies. Most members take a request object and return a
 * Single or Completable. The three fill calls instead subscribe themselves, report through
 * callbacks and hand back a Disposable the caller must keep to cancel them.
 */
package pl.calnenex.carsharing.util.api.account

import app.errormap.Failure
import app.maintenance.DialogHost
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Account API calls. Reads return a Single typed with the response body, and calls with no body
 * return an untyped Completable.
 */
interface AccountRequest {
    fun getUserData(): Single<User>

    fun getUserPhone(): Single<UserPhone>

    fun getAccountVerification(): Single<AccountVerification>

    /**
     * Takes an EmailCode, while the two update calls below take UpdateUserVerificationCode.
     */
    fun verifyProfileConnection(code: EmailCode): Completable

    fun connectCompanyUser(connectAccountRequest: ConnectAccountRequest): Completable

    fun disconnectCompanyUser(): Completable

    fun updateUserPhoneNumber(updateUserPhoneNumberRequest: UpdateUserPhoneNumberRequest): Completable

    /**
     * Phone and email code checks share the UpdateUserVerificationCode type and differ only in the
     * method called.
     */
    fun updateUserVerificationCodePhone(updateUserVerificationCode: UpdateUserVerificationCode): Completable

    fun updateUserVerificationCodeEmail(updateUserVerificationCode: UpdateUserVerificationCode): Completable

    fun updateDrivingLicense(updateDrivingLicenceRequest: UpdateDrivingLicenceRequest): Completable

    fun disconnectAccount(emailToDisconnect: DisconnectAccount): Completable

    fun getUserAccountTypes(): Single<UserAccounts>

    /**
     * Takes a PatchedSubjectId naming the preferred subject, one of those returned by
     * getUserAccountTypes.
     */
    fun patchUserAccountTypes(preferredSubjectId: PatchedSubjectId): Completable

    fun updateUserEmail(updateUserEmailRequest: UpdateUserEmailRequest): Completable

    fun getPrivacyPreference(): Single<UserMarketingAgreement>

    fun savePrivacyPreference(privacyRequest: MarketingAgreement): Completable

    /**
     * News is fetched through this account interface and returns a NewsResponse.
     */
    fun fetchNews(): Single<NewsResponse>
    fun getCompanyInvoiceEmail(): Single<CompanyEmail>

    fun patchCompanyEmail(newCompanyEmail: CompanyEmail): Completable

    /**
     * The DialogHost is optional in all three declaration calls.
     */
    fun getDeleteDeclaration(view: DialogHost?): Single<AccountDeleteDeclaration>

    fun postDeleteDeclaration(view: DialogHost?): Completable

    fun deleteDeleteDeclaration(view: DialogHost?): Completable

    /**
     * shapeId defaults to null, so callers may omit it. A Kotlin override cannot redeclare the
     * default and uses this one.
     */
    fun getUserState(shapeId: Int? = null): Single<UserState>

    fun checkIfUserMFAEnabled(): Single<MultiFactorResponse>

    fun createMFA(): Completable

    fun removeMFA(): Completable

    /**
     * The code is an Int, so a typed code such as 0123 reaches the call as 123.
     */
    fun createMFAVerificationCode(code: Int): Completable

    fun removeMFAVerificationCode(code: Int): Completable

    /**
     * Returns a VerificationStrategiesResponse; this method takes no input.
     */
    fun getVerificationStrategies(): Single<VerificationStrategiesResponse>

    fun postProfileConnectionDeclaration(email: PrivateProfileEmail): Completable

    /**
     * Takes a BusinessInvoice from the registration data package rather than an account request
     * type.
     */
    fun createCompanyAccount(businessInvoice: BusinessInvoice): Completable

    /**
     * Unlike the other members, the fill calls report their outcome through onSuccess or onError
     * and return a Disposable. The DialogHost may be null.
     */
    fun fillUserAddressData(
        userData: UserAddressData,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): Disposable

    /**
     * Works like fillUserAddressData but sends UserDrivingData.
     */
    fun fillUserDrivingData(
        userData: UserDrivingData,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): Disposable

    /**
     * Sends UserDataModel. updateUserData below sends UpdateUserDataRequest and returns a
     * Completable instead.
     */
    fun fillUserData(
        userData: UserDataModel,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): Disposable

    /**
     * The caller subscribes to the result and handles errors itself, unlike the fill calls above.
     */
    fun updateUserData(updateUserDataRequest: UpdateUserDataRequest): Completable
}
