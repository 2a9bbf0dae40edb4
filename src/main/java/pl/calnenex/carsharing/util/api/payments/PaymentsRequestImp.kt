/*
 * Wraps each PaymentsService call for cards, payments, preauthorization, verification and voucher
 * codes in one RxJava chain. The chain runs the request on the io scheduler, delivers the result
 * on the Android main thread, and calls showRetry and finishFlow on an optional view around it.
 * Calls that produce a value end in subscribeWithFailureDefaults. Calls whose success carries
 * nothing end in completeWithFailure with a no-argument callback. Every method returns the
 * Disposable from subscribing, so the caller owns the request and must dispose it to stop it. A
 * null view skips the UI hooks but still sends the request.
 */
package pl.calnenex.carsharing.util.api.payments

import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import app.errormap.subscribeWithFailure
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.VerificationState
import pl.calnenex.carsharing.data.api.payments.CardResponse
import pl.calnenex.carsharing.data.api.payments.CardStatusResponse
import pl.calnenex.carsharing.data.api.payments.ChooseMainCardRequest
import pl.calnenex.carsharing.data.api.payments.DefaultCardForUserAccountType
import pl.calnenex.carsharing.data.api.payments.PaymentStatus
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.payments.PreauthStatusResponse
import pl.calnenex.carsharing.data.api.payments.RetryPaymentResponse
import pl.calnenex.carsharing.data.api.payments.SaveCardRequest
import pl.calnenex.carsharing.data.api.payments.SaveCardResponse
import pl.calnenex.carsharing.data.api.payments.UpdateCardRequest
import pl.calnenex.carsharing.data.api.payments.UpdateCardResponse
import pl.calnenex.carsharing.data.api.payments.VoucherResponse

/**
 * service is the only field and no method keeps state between calls, so each call's chain is
 * independent apart from the view passed to it.
 */
class PaymentsRequestImp(private val service: PaymentsService) : PaymentsRequest {
    override fun addCreditCard(
        saveCardRequest: SaveCardRequest,
        view: DialogHost?,
        onSuccessCallback: (SaveCardResponse) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // doOnSubscribe sits below subscribeOn, so showRetry runs on the thread that subscribes,
        // not on io. doAfterTerminate runs finishFlow only after onSuccessCallback or onError has
        // returned. Neither hook fires when the Disposable is disposed early, so a cancelled call
        // never reaches finishFlow.
        return service.addCard(saveCardRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onError)
    }

    override fun checkCardStatus(
        view: DialogHost?,
        onSuccessCallback: (CardStatusResponse) -> Unit
    ): Disposable {
        // Unlike addCreditCard, this uses doOnTerminate, so finishFlow runs before
        // onSuccessCallback receives the CardStatusResponse. Any view work done inside the
        // callback therefore happens after the flow was finished. Only a success callback is
        // passed, so failures are left to subscribeWithFailureDefaults.
        return service.checkCardStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doOnTerminate {
                view?.finishFlow()
            }
            .subscribeWithFailureDefaults(view, onSuccessCallback)
    }

    override fun checkPaymentStatus(
        view: DialogHost?,
        onSuccessCallback: (RetryPaymentResponse) -> Unit
    ): Disposable {
        // Same ordering as checkCardStatus: doOnTerminate finishes the flow on the view before the
        // RetryPaymentResponse is delivered to onSuccessCallback.
        return service.checkPaymentStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doOnTerminate {
                view?.finishFlow()
            }
            .subscribeWithFailureDefaults(view, onSuccessCallback)
    }

    override fun checkPreauthStatus(
        reservationId: Long,
        view: DialogHost?,
        onSuccessCallback: (PreauthStatusResponse) -> Unit
    ): Disposable {
        // reservationId goes to the service unchanged, and doOnTerminate again makes finishFlow
        // run before the PreauthStatusResponse reaches the callback.
        return service.checkPreauthStatus(reservationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doOnTerminate {
                view?.finishFlow()
            }
            .subscribeWithFailureDefaults(view, onSuccessCallback)
    }

    override fun deleteCard(
        cardId: Int,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // A Completable has no value, so completeWithFailure calls onSuccessCallback
        // with no arguments.
        return service.deleteCard(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doAfterTerminate {
                // Because this is doAfterTerminate, completeWithFailure calls onSuccessCallback or
                // onError first, and finishFlow runs only after that callback returns.
                view?.finishFlow()
            }
            .completeWithFailure(view, onSuccessCallback, onError)
    }

    override fun getPaymentStatus(
        view: DialogHost?,
        onSuccessCallback: (PaymentStatusResponse) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // Makes one request, not a poll. The first response ends the chain, whatever its
        // paymentStatus is, and a failure goes to onError.
        return service.getPaymentStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onError)
    }

    /**
     * Nothing here moves the work to Schedulers.io(); the ticks come from interval's default
     * computation scheduler, and flatMapSingle subscribes each getPaymentStatus call on that tick
     * thread. The first request goes out one second after subscribing, not at once. Because
     * takeUntil sits after flatMapSingle, the response that carries PAID or NOT_PAID is still
     * passed to onSuccessCallback before the stream completes. Every non-final response also
     * reaches onSuccessCallback, so the callback runs once per tick. doAfterTerminate is placed
     * below takeUntil, so it sees the completion that takeUntil produces (the interval upstream
     * never terminates on its own).
     */
    override fun getQueryPaymentStatus(
        view: DialogHost?,
        onSuccessCallback: (PaymentStatusResponse) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // Polls the payment status every second until it is either paid or not paid
        return Observable
            .interval(1L, TimeUnit.SECONDS)
            .flatMapSingle { service.getPaymentStatus() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .takeUntil(Predicate<PaymentStatusResponse> { it.paymentStatus == PaymentStatus.PAID || it.paymentStatus == PaymentStatus.NOT_PAID })
            .doAfterTerminate { view?.finishFlow() }
            .subscribeWithFailure(view, onSuccessCallback, onError)
    }

    /**
     * There is no onError here, so subscribeWithFailureDefaults handles failures with its own defaults for
     * this view.
     */
    override fun getUserCards(
        view: DialogHost?,
        onSuccessCallback: (CardResponse) -> Unit
    ): Disposable {
        // The CardResponse is handed over as the service returns it, with no filtering or mapping
        // in this class.
        return service.getUserCards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doAfterTerminate {
                view?.finishFlow()
            }
            .subscribeWithFailureDefaults(view, onSuccessCallback)
    }

    override fun getUserCardsWithSubject(
        subjectId: Int,
        view: DialogHost?,
        onSuccessCallback: (CardResponse) -> Unit
    ): Disposable {
        // subjectId is forwarded unchanged. Apart from that argument, the chain matches
        // getUserCards, including leaving failures to the default handling.
        return service.getUserCardsWithSubject(subjectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doAfterTerminate {
                view?.finishFlow()
            }
            .subscribeWithFailureDefaults(view, onSuccessCallback)
    }

    override fun getVerificationStatus(
        view: DialogHost?,
        onSuccessCallback: (VerificationState) -> Unit
    ): Disposable {
        // VerificationState comes straight from service.getVerificationStatus and is passed to
        // onSuccessCallback without mapping.
        return service.getVerificationStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showRetry()
            }
            .doAfterTerminate {
                view?.finishFlow()
            }
            .subscribeWithFailureDefaults(view, onSuccessCallback)
    }

    override fun retryPayment(
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // Sends no arguments of its own. Success carries no value, so onSuccessCallback takes
        // none.
        return service.retryPayment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccessCallback, onError)
    }

    override fun retryPreauth(
        reservationId: Long,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // This is the only completeWithFailure chain that uses doOnTerminate rather than
        // doAfterTerminate. Here finishFlow runs before onSuccessCallback or onError, not after.
        return service.retryPreauth(reservationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doOnTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccessCallback, onError)
    }

    override fun retryRmsPayment(
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // Has the same chain shape and callback order as retryPayment and differs only in the
        // service call it makes.
        return service.retryRmsPayment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccessCallback, onError)
    }

    override fun setDefaultCard(
        id: Int,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // The id is wrapped in ChooseMainCardRequest before it is sent, so callers pass the bare
        // card id.
        return service.setDefaultCard(ChooseMainCardRequest(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccessCallback, onError)
    }

    override fun setDefaultCardForAccountType(
        id: Int,
        accountId: Int,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // DefaultCardForUserAccountType gets id first and accountId second. Both are Int, so
        // swapping them at a call site would still compile and send the wrong pairing.
        return service.setDefaultCardForAccountType(DefaultCardForUserAccountType(id, accountId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccessCallback, onError)
    }

    override fun updateCard(
        updateCardRequest: UpdateCardRequest,
        view: DialogHost?,
        onSuccessCallback: (UpdateCardResponse) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // updateCardRequest is passed through as built by the caller. The UpdateCardResponse or
        // Failure arrives on the main thread before finishFlow runs.
        return service.updateCard(updateCardRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onError)
    }

    override fun validatePromoCode(
        promoCode: String,
        view: ScreenView2?,
        onSuccessCallback: (VoucherResponse) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        // Takes a ScreenView2 instead of a DialogHost but calls the same showRetry, finishFlow and
        // subscribeWithFailureDefaults on it. promoCode is sent exactly as given, so any trimming
        // or empty check has to happen before this call.
        return service.checkVoucherCode(promoCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .subscribeWithFailureDefaults(view, onSuccessCallback, onError)
    }

    companion object {
        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideAddCreditCardProgress(view: DialogHost?) {
            // Uses dismissLoader, which is a different call from the finishFlow that the request
            // chains make. With a null view it does nothing.
            view?.dismissLoader()
        }
    }
}
