/*
 * Picks one of three callbacks by id, each working on the untyped target b. Id 1 handles a rental
 * failure on a RentalPresenter. Id 2 filters reflected methods for a ProviderFactory and returns a
 * Boolean. Any other id treats the input as a code typed into a TwoFactorCodeFragment. Once that
 * code has six characters, it starts exactly one account request, chosen by the presenter's flags,
 * and returns Unit.
 */
package app.reservation

import account.delete.ErrorOrSubmitHandler
import accountform.ErrorReportLambda
import accountform.ReloadLambda
import address.ProfileUpdateAction
import app.calendar.MonthChangeHandler
import app.codes.SendCodeLambda
import app.errormap.ContractError
import app.errormap.Failure
import app.errormap.subscribeWithFailure
import app.phoneverification.OnPhoneUpdateFailed
import app.phoneverification.OnPhoneUpdated
import app.phoneverification.OnProfilesConnected
import app.phoneverification.OnTwoFactorRemoved
import app.phoneverification.PhoneVerificationPresenter
import app.phoneverification.TwoFactorCodeFragment
import app.pro.consumption.RentalPresenter
import app.reflection.ProviderFactory
import jalvotix.PreauthCallbackLambda
import rx.RxUtils
import app.status.ConfirmSmsLambda
import java.lang.reflect.Method
import java.util.Arrays

class ResultCallbacks(private val id: Int, private val b: Any) : (Any) -> Any {
    /**
     * The casts of p1 and b throw ClassCastException if the id is paired with the wrong argument
     * types.
     */
    override fun invoke(p1: Any): Any = when (id) {
        1 -> {
            val failure = p1 as Failure
            with(b as RentalPresenter) {
                // Only ContractUnsigned shows the business-trip prompt, and every other failure
                // ends the rental with true.
                if (failure is ContractError.ContractUnsigned) view?.showBusinessTrip() else endRental(true)
            }
            Unit
        }

        2 -> {
            // Keeps non-synthetic methods, skipping an enum's generated values() and valueOf(String)
            val method = p1 as Method
            var keep = false
            // Synthetic methods are always dropped, and for non-enum types every other method is
            // kept. For an enum, valueOf(String) is dropped but an overload such as valueOf(Int)
            // is kept.
            if (!method.isSynthetic) {
                if ((b as ProviderFactory).type.isEnum) {
                    val isValuesOrValueOf = when (method.name) {
                        "values" -> method.parameterTypes.isEmpty()
                        "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        else -> false
                    }
                    if (!isValuesOrValueOf) {
                        keep = true
                    }
                } else {
                    keep = true
                }
            }
            keep
        }

        else -> {
            val code = p1 as String
            val presenter = (b as TwoFactorCodeFragment).presenter as PhoneVerificationPresenter
            // Any other length does nothing and returns Unit, so a request fires only when the
            // code reaches exactly six characters.
            if (code.length == 6) {
                presenter.view?.hideKeyboard(b.requireView())
                val accountService = presenter.accountLogic
                // The flags are checked in this order and the first true one wins; with both
                // connectionPending and smsFlow set, only linkAccount runs. Linking shows no
                // loading indicator and is not added to disposables.
                if (presenter.connectionPending) {
                    accountService.linkAccount(
                        presenter.view,
                        code,
                        OnProfilesConnected(presenter),
                        ErrorOrSubmitHandler(presenter, 2),
                    )
                } else if (presenter.emailFlow) {
                    presenter.view?.showLoading()
                    RxUtils.addTo(
                        accountService.resetPasswordWithCode(
                            code,
                            presenter.view,
                            ProfileUpdateAction(presenter, 1),
                            ConfirmSmsLambda(presenter, 1),
                        ),
                        presenter.disposables,
                    )
                } else if (presenter.verifyOnly) {
                    presenter.view?.showLoading()
                    RxUtils.addTo(
                        accountService.verifyAccount(
                            code,
                            presenter.view,
                            MonthChangeHandler(presenter, 2),
                            ErrorReportLambda(presenter, 1),
                        ),
                        presenter.disposables,
                    )
                } else if (presenter.smsFlow) {
                    presenter.view?.showLoading()
                    RxUtils.addTo(
                        accountService.updatePhone(
                            code,
                            presenter.view,
                            OnPhoneUpdated(presenter),
                            OnPhoneUpdateFailed(presenter),
                        ),
                        presenter.disposables,
                    )
                } else if (presenter.phoneUpdated) {
                    presenter.view?.showLoading()
                    // code.toInt() throws NumberFormatException unless the six characters parse as
                    // an integer, which also accepts a leading sign such as "-12345".
                    RxUtils.addTo(
                        accountService.removeTwoFactor(
                            code.toInt(),
                            presenter.view,
                            OnTwoFactorRemoved(presenter),
                            ReloadLambda(presenter, 1),
                        ),
                        presenter.disposables,
                    )
                } else if (presenter.codeConfirmed) {
                    // The login flow: the SMS code completes the sign-in's second factor; the
                    // user's state then gives the name PreauthCallbackLambda welcomes, routing home.
                    presenter.view?.showLoading()
                    // andThen starts restoreSession only after signInWithSmsCode completes, so a
                    // sign-in error skips the restore and goes to the failure handler.
                    RxUtils.addTo(
                        b.eventTracker.signInWithSmsCode(code).andThen(accountService.restoreSession())
                            .subscribeWithFailure(presenter.view, { PreauthCallbackLambda(presenter, 1)(it.getName()) }, ReloadLambda(presenter, 1)),
                        presenter.disposables,
                    )
                } else {
                    // When no flag is set, the code is parsed as an integer the same way and sent
                    // to setPreferences.
                    presenter.view?.showLoading()
                    RxUtils.addTo(
                        accountService.setPreferences(
                            code.toInt(),
                            presenter.view,
                            SendCodeLambda(presenter, 1),
                            ReloadLambda(presenter, 1),
                        ),
                        presenter.disposables,
                    )
                }
            }
            Unit
        }
    }
}
