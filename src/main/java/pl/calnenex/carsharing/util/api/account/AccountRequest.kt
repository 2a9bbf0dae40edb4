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
import ma.a_2
import ma.p_2
import na.b_2

/**
 * Account API calls. Reads return a p_2 typed with the response body, and calls with no body
 * return an untyped a_2.
 */
interface AccountRequest {
    fun getUserData(): p_2<User>

    fun getUserPhone(): p_2<UserPhone>

    fun getAccountVerification(): p_2<AccountVerification>

    fun verifyProfileConnection(code: EmailCode): a_2

    fun connectCompanyUser(connectAccountRequest: ConnectAccountRequest): a_2

    fun disconnectCompanyUser(): a_2

    fun updateUserPhoneNumber(updateUserPhoneNumberRequest: UpdateUserPhoneNumberRequest): a_2

    fun updateUserVerificationCodePhone(updateUserVerificationCode: UpdateUserVerificationCode): a_2

    fun updateUserVerificationCodeEmail(updateUserVerificationCode: UpdateUserVerificationCode): a_2

    fun updateDrivingLicense(updateDrivingLicenceRequest: UpdateDrivingLicenceRequest): a_2

    fun disconnectAccount(emailToDisconnect: DisconnectAccount): a_2

    fun getUserAccountTypes(): p_2<UserAccounts>

    fun patchUserAccountTypes(preferredSubjectId: PatchedSubjectId): a_2

    fun updateUserEmail(updateUserEmailRequest: UpdateUserEmailRequest): a_2

    fun getPrivacyPreference(): p_2<UserMarketingAgreement>

    fun savePrivacyPreference(privacyRequest: MarketingAgreement): a_2

    fun fetchNews(): p_2<NewsResponse>
    fun getCompanyInvoiceEmail(): p_2<CompanyEmail>

    fun patchCompanyEmail(newCompanyEmail: CompanyEmail): a_2

    /**
     * The declaration type is nullable, so callers must handle an absent declaration. The
     * DialogHost is optional in all three declaration calls.
     */
    fun getDeleteDeclaration(view: DialogHost?): p_2<AccountDeleteDeclaration?>

    fun postDeleteDeclaration(view: DialogHost?): a_2

    fun deleteDeleteDeclaration(view: DialogHost?): a_2

    /**
     * This default belongs to the interface, so implementations inherit it and cannot redeclare
     * it. Callers may omit shapeId.
     */
    fun getUserState(shapeId: Int? = null): p_2<UserState>

    fun checkIfUserMFAEnabled(): p_2<MultiFactorResponse>

    fun createMFA(): a_2

    fun removeMFA(): a_2

    fun createMFAVerificationCode(code: Int): a_2

    fun removeMFAVerificationCode(code: Int): a_2

    fun getVerificationStrategies(): p_2<VerificationStrategiesResponse>

    fun postProfileConnectionDeclaration(email: PrivateProfileEmail): a_2

    fun createCompanyAccount(businessInvoice: BusinessInvoice): a_2

    /**
     * Unlike the other members, the fill calls report their outcome through onSuccess or onError
     * and return a b_2. The DialogHost may be null.
     */
    fun fillUserAddressData(
        userData: UserAddressData,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): b_2

    fun fillUserDrivingData(
        userData: UserDrivingData,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): b_2

    fun fillUserData(
        userData: UserDataModel,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): b_2

    fun updateUserData(updateUserDataRequest: UpdateUserDataRequest): a_2
}
