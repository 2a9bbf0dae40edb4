/*
 * Declares the callback API for saved cards, default-card choice, promo codes, payment and
 * preauthorization status and retries, and user verification status. A result goes to the success
 * lambda and a failure to an onError lambda where one is taken. The returned RxJava Disposable is
 * what a caller keeps to cancel the work, for example when the screen goes away. Five calls take
 * no error lambda: getUserCards, getUserCardsWithSubject, checkCardStatus, checkPaymentStatus,
 * checkPreauthStatus and getVerificationStatus.
 */
package pl.calnenex.carsharing.util.api.payments

import pl.calnenex.carsharing.data.api.VerificationState
import pl.calnenex.carsharing.data.api.payments.CardResponse
import pl.calnenex.carsharing.data.api.payments.CardStatusResponse
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.payments.PreauthStatusResponse
import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse
import pl.calnenex.carsharing.data.api.payments.SaveCardRequest
import pl.calnenex.carsharing.data.api.payments.SaveCardResponse
import pl.calnenex.carsharing.data.api.payments.UpdateCardRequest
import pl.calnenex.carsharing.data.api.payments.UpdateCardResponse
import pl.calnenex.carsharing.data.api.payments.VoucherResponse
import app.errormap.Failure
import app.maintenance.DialogHost
import app.maintenance.ScreenView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Callback-style wrappers over the payment endpoints. Every call takes a nullable view and returns
 * a Disposable.
 */
interface PaymentsRequest {
    /**
     * Hands the created card's SaveCardResponse to the success lambda; the matching service method
     * is named addCard.
     */
    fun addCreditCard(saveCardRequest: SaveCardRequest, view: DialogHost?, onSuccessCallback: (SaveCardResponse) -> Unit, onError: (Failure) -> Unit): Disposable
    fun updateCard(updateCardRequest: UpdateCardRequest, view: DialogHost?, onSuccessCallback: (UpdateCardResponse) -> Unit, onError: (Failure) -> Unit): Disposable
    /**
     * Success carries no value, so a caller that needs the new card list must fetch it again, for
     * example through getUserCards.
     */
    fun deleteCard(cardId: Int, view: DialogHost?, onSuccessCallback: () -> Unit, onError: (Failure) -> Unit): Disposable
    /**
     * With no error lambda, a caller has no parameter through which to learn that the fetch
     * failed.
     */
    fun getUserCards(view: DialogHost?, onSuccessCallback: (CardResponse) -> Unit): Disposable
    fun getUserCardsWithSubject(subjectId: Int, view: DialogHost?, onSuccessCallback: (CardResponse) -> Unit): Disposable
    fun setDefaultCard(id: Int, view: DialogHost?, onSuccessCallback: () -> Unit, onError: (Failure) -> Unit): Disposable
    /**
     * Takes both the card id and an account id, unlike setDefaultCard, which takes only the card
     * id.
     */
    fun setDefaultCardForAccountType(id: Int, accountId: Int, view: DialogHost?, onSuccessCallback: () -> Unit, onError: (Failure) -> Unit): Disposable
    /**
     * This method takes a ScreenView rather than a DialogHost. onError defaults to an empty
     * lambda, so a caller that leaves it out is told nothing when the code is rejected or the call
     * fails.
     */
    fun validatePromoCode(promoCode: String, view: ScreenView?, onSuccessCallback: (VoucherResponse) -> Unit, onError: (Failure) -> Unit = {}): Disposable
    fun checkCardStatus(view: DialogHost?, onSuccessCallback: (CardStatusResponse) -> Unit): Disposable
    /**
     * This signature matches getQueryPaymentStatus, and both deliver a PaymentStatusResponse.
     */
    fun getPaymentStatus(view: DialogHost?, onSuccessCallback: (PaymentStatusResponse) -> Unit, onError: (Failure) -> Unit): Disposable
    fun getQueryPaymentStatus(view: DialogHost?, onSuccessCallback: (PaymentStatusResponse) -> Unit, onError: (Failure) -> Unit): Disposable
    /**
     * Despite the name, the result type is RetryPaymentResponse, not PaymentStatusResponse.
     */
    fun checkPaymentStatus(view: DialogHost?, onSuccessCallback: (RetryPaymentResponse) -> Unit): Disposable
    /**
     * The reservation id is a Long, which matches the reservationId query parameter used by the
     * service.
     */
    fun retryPreauth(reservationId: Long, view: DialogHost?, onSuccessCallback: () -> Unit, onError: (Failure) -> Unit): Disposable
    fun retryPayment(view: DialogHost?, onSuccessCallback: () -> Unit, onError: (Failure) -> Unit): Disposable
    fun retryRmsPayment(view: DialogHost?, onSuccessCallback: () -> Unit, onError: (Failure) -> Unit): Disposable
    fun checkPreauthStatus(reservationId: Long, view: DialogHost?, onSuccessCallback: (PreauthStatusResponse) -> Unit): Disposable
    fun getVerificationStatus(view: DialogHost?, onSuccessCallback: (VerificationState) -> Unit): Disposable
}
