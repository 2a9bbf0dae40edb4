/*
 * Wraps each account call on AccountService in an RxJava chain that subscribes on the IO
 * scheduler, so the network work never starts on the caller's thread. About half of the methods
 * also add observeOn the Android main thread, and the rest leave that switch to their callers. The
 * three fill methods subscribe at once and return a Disposable, feeding their result to callbacks
 * through completeWithFailure. The others hand back cold streams that do nothing until subscribed.
 */
package pl.calnenex.carsharing.util.api.account

import app.errormap.Failure
import app.errormap.completeWithFailure
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.maintenance.DialogHost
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
import pl.calnenex.carsharing.data.api.account.UserMarketingAgreement
import pl.calnenex.carsharing.data.api.account.VerificationStrategiesResponse
import pl.calnenex.carsharing.data.api.registration.BusinessInvoice
import pl.calnenex.carsharing.data.common.account.UserAddressData
import pl.calnenex.carsharing.data.common.account.UserDataModel
import pl.calnenex.carsharing.data.common.account.UserDrivingData

/**
 * Holds no state besides the injected service, so one instance can serve any number of calls at
 * the same time.
 */
class AccountRequestImpl(private val accountService: AccountService) : AccountRequest {

    /**
     * No main-thread hop is added here, so a subscriber that updates views must switch threads
     * itself.
     */
    override fun fetchNews() =
        accountService.fetchNews().subscribeOn(Schedulers.io())

    /**
     * subscribeOn moves the request onto an IO thread, and observeOn delivers the User on the main
     * thread, so a subscriber can bind it to views directly.
     */
    override fun getUserData(): Single<User> =
        accountService.getUserData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun updateUserData(updateUserDataRequest: UpdateUserDataRequest) =
        accountService.updateUserData(updateUserDataRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Like fetchNews, the result is not moved to the main thread.
     */
    override fun getUserPhone() =
        accountService.getUserPhone().subscribeOn(Schedulers.io())

    /**
     * Subscribes immediately through completeWithFailure and returns its Disposable, which the
     * caller must keep and dispose to cancel the request. This method adds no doOnSubscribe or
     * doAfterTerminate hooks of its own.
     */
    override fun fillUserData(
        userData: UserDataModel,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): Disposable =
        accountService.fillUserData(userData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onSuccess, onError)

    /**
     * First half of the email change. It sends the new address through updateMailStep1.
     * updateUserVerificationCodeEmail must follow with the code, and it goes through the step-two
     * call.
     */
    override fun updateUserEmail(updateUserEmailRequest: UpdateUserEmailRequest) =
        accountService.updateMailStep1(updateUserEmailRequest)
            .subscribeOn(Schedulers.io())

    /**
     * First half of the phone change, paired with updateUserVerificationCodePhone. The stream is
     * left on the IO side.
     */
    override fun updateUserPhoneNumber(updateUserPhoneNumberRequest: UpdateUserPhoneNumberRequest) =
        accountService.updatePhoneStep1(updateUserPhoneNumberRequest)
            .subscribeOn(Schedulers.io())

    /**
     * Second step of the email change. It is meant to be called after updateUserEmail has been
     * sent.
     */
    override fun updateUserVerificationCodeEmail(updateUserVerificationCode: UpdateUserVerificationCode) =
        accountService.updateMailStep2(updateUserVerificationCode)
            .subscribeOn(Schedulers.io())

    /**
     * Second step of the phone change. It sends the code through updatePhoneStep2 after
     * updateUserPhoneNumber.
     */
    override fun updateUserVerificationCodePhone(updateUserVerificationCode: UpdateUserVerificationCode) =
        accountService.updatePhoneStep2(updateUserVerificationCode)
            .subscribeOn(Schedulers.io())

    /**
     * doOnSubscribe sits after observeOn, so showRetry runs on the thread that subscribes, before
     * the request is sent. doAfterTerminate runs after success or error has been passed downstream
     * to the callbacks, on the main thread. It is skipped if the Disposable is disposed before the
     * request ends.
     */
    override fun fillUserAddressData(
        userData: UserAddressData,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): Disposable =
        accountService.fillUserAddressData(userData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccess, onError)

    /**
     * Same hook order as fillUserAddressData: showRetry when subscribed, then finishFlow once the
     * outcome has been delivered. A null view turns both hooks into no-ops.
     */
    override fun fillUserDrivingData(
        userData: UserDrivingData,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit,
    ): Disposable =
        accountService.fillUserDrivingData(userData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccess, onError)

    override fun connectCompanyUser(connectAccountRequest: ConnectAccountRequest) =
        accountService.connect(connectAccountRequest).subscribeOn(Schedulers.io())

    override fun getAccountVerification() =
        accountService.getAccountVerification().subscribeOn(Schedulers.io())

    /**
     * Results arrive on the main thread, unlike getUserState below.
     */
    override fun getUserAccountTypes() =
        accountService.getUserContexts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * shapeId is passed through unchanged, null included. Emissions stay off the main thread.
     */
    override fun getUserState(shapeId: Int?) =
        accountService.getUserState(shapeId)
            .subscribeOn(Schedulers.io())

    override fun patchUserAccountTypes(preferredSubjectId: PatchedSubjectId) =
        accountService.patchUserContext(preferredSubjectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun patchCompanyEmail(newCompanyEmail: CompanyEmail) =
        accountService.patchCompanyEmail(newCompanyEmail)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getCompanyInvoiceEmail() =
        accountService.getCompanyInvoiceMail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The view argument is not used by the chain. The result is delivered on the main thread.
     */
    override fun getDeleteDeclaration(view: DialogHost?) =
        accountService.getDeleteDeclaration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun postDeleteDeclaration(view: DialogHost?) =
        accountService.postDeleteDeclaration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun deleteDeleteDeclaration(view: DialogHost?) =
        accountService.deleteDeleteDeclaration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun createCompanyAccount(businessInvoice: BusinessInvoice) =
        accountService.createCompanyAccount(businessInvoice)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun disconnectCompanyUser() =
        accountService.disconnect().subscribeOn(Schedulers.io())

    override fun disconnectAccount(emailToDisconnect: DisconnectAccount) =
        accountService.disconnectAccount(emailToDisconnect).subscribeOn(Schedulers.io())

    /**
     * Returns the MFA state on the main thread, so the caller can choose between createMFA and
     * removeMFA.
     */
    override fun checkIfUserMFAEnabled(): Single<MultiFactorResponse> =
        accountService.checkIfUserMFAEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Asks for a code to enable MFA. The code then goes to createMFAVerificationCode.
     */
    override fun createMFA(): Completable =
        accountService.sendCreateMFARequestForCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the numeric code that was requested by createMFA. It completes or errors on the main
     * thread.
     */
    override fun createMFAVerificationCode(code: Int): Completable =
        accountService.sendCreateMFARequestForValidateCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Asks for a code to disable MFA. The code must then be sent with removeMFAVerificationCode.
     */
    override fun removeMFA(): Completable =
        accountService.sendRemoveMFARequestForCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun removeMFAVerificationCode(code: Int): Completable =
        accountService.sendRemoveMFARequestForValidateCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getVerificationStrategies(): Single<VerificationStrategiesResponse> =
        accountService.getVerificationStrategies().subscribeOn(Schedulers.io())

    /**
     * Starts the private-profile link for the given email. The emailed code is then checked by
     * verifyProfileConnection.
     */
    override fun postProfileConnectionDeclaration(email: PrivateProfileEmail): Completable =
        accountService.sendConnectPrivateProfileRequest(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun verifyProfileConnection(code: EmailCode): Completable =
        accountService.verifyProfileConnectionCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Neither privacy method adds observeOn, so a subscriber that touches the UI must switch to
     * the main thread itself.
     */
    override fun getPrivacyPreference(): Single<UserMarketingAgreement> =
        accountService.getUserPrivacyPreference().subscribeOn(Schedulers.io())

    override fun savePrivacyPreference(privacyRequest: MarketingAgreement): Completable =
        accountService.saveUserPrivacyPreference(privacyRequest).subscribeOn(Schedulers.io())

    override fun updateDrivingLicense(updateDrivingLicenceRequest: UpdateDrivingLicenceRequest) =
        accountService.updateDrivingLicense(updateDrivingLicenceRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideLoading(view: DialogHost?) {
            // Does nothing when view is null. Otherwise it closes the loader on whatever thread
            // calls it.
            view?.dismissLoader()
        }
    }
}
