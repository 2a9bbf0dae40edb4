/*
 * Turns any error from an Rx subscription into a Failure and decides whether the view shows it or
 * the caller gets it. Each throwable is logged first, and then a single when branch picks the
 * failure by type. HTTP errors map by status code or, for other statuses, by the parsed JSON body,
 * while network, timeout, Firebase auth and wrapped FailureException errors map to fixed cases. A
 * parsed body goes through a chain of per-domain code mappers, then a short table of codes, and
 * otherwise stays a plain ApiFailure. View side effects run before onFailure is called, on the
 * same thread.
 */
package app.errormap

import app.callbacks.DeferredCallbackAction
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.toast.MessageType
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthMultiFactorException
import com.google.gson.Gson
import evtelio.ConnectActionLambda
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import logging.Logger
import retrofit2.HttpException
import pl.calnenex.carsharing.data.api.errors.ErrorBody
import pl.calnenex.carsharing.data.api.errors.ErrorType
import pl.calnenex.carsharing.data.common.WindowType
import pl.express.traficar.R

/**
 * Maps a [Throwable] to a [Failure], shows customized API errors on [view] and passes every failure except
 * [NoFailureInstance] to [onFailure].
 */
class HttpFailureMapper(
    private val view: DialogHost?,
    disableOfflineErrorMessage: Boolean,
    private val onFailure: ((Failure) -> Unit)?,
) : (Throwable) -> Unit {
    /**
     * The throwable is reported before any mapping, so errors that later end in NoFailureInstance
     * are still recorded.
     */
    override fun invoke(throwable: Throwable) {
        Logger.instance.report(throwable)

        // Declared without a value: each when branch below assigns it, and later steps in the HTTP
        // branch may replace it.
        var failure: Failure?
        val exception = throwable as? HttpException
        when {
            exception is HttpException -> {
                // Server returned error code
                failure =
                    when (exception.code()) {
                        // Listed statuses map straight to failures without reading the body. For
                        // example, a 503 gives ServiceUnavailableFailure, while a 400 falls to the
                        // else branch and is parsed.
                        401 -> Failure.InvalidUserFailure
                        403 -> Failure.ForbiddenFailure
                        405 -> Failure.UnauthorizedFailure
                        503 -> Failure.ServiceUnavailableFailure
                        500 -> Failure.ServerErrorFailure
                        else -> {
                            try {
                                // string() consumes the OkHttp body, so the body is read once here
                                // and later steps use only the parsed ErrorBody.
                                val errorBodyJson = exception.response()?.errorBody()
                                if (errorBodyJson != null) {
                                    val string = errorBodyJson.string()
                                    val errorBody =
                                        Gson().getAdapter(ErrorBody::class.java).fromJson(string)
                                    // A body that Gson parses to null, such as the JSON literal
                                    // null, gets the same placeholder CodedFailure as a missing
                                    // body.
                                    if (errorBody == null) {
                                        Failure.CodedFailure("Empty error code", "Empty error string")
                                    } else {
                                        Failure.ApiFailure(errorBody)
                                    }
                                } else {
                                    Failure.CodedFailure("Empty error code", "Empty error string")
                                }
                            } catch (ex: Exception) {
                                // Malformed JSON or a failed read ends here: the failure is logged
                                // against the HTTP exception, and the exception text becomes the
                                // CodedFailure message.
                                val message = "Exception while parsing error body - $ex"
                                Logger.log(exception, message)
                                Failure.CodedFailure("Empty error code", message)
                            }
                        }
                    }
                // Only a successfully parsed body reaches this step; fixed-status cases and
                // CodedFailure results go to onFailure as they are.
                if (failure is Failure.ApiFailure) {
                    val apiFailure = failure
                    val errorBody = failure.errorBody
                    val errorCode = errorBody?.errorCode

                    // Without both a body and an errorCode there is nothing to match, so the plain
                    // ApiFailure is kept.
                    if (errorBody != null && errorCode != null) {
                        // Comparing with true makes a null isCustomized count as not customized,
                        // which sends the error down the code-matching path.
                        if (errorBody.isCustomized == true) {
                            view?.dismissLoader()
                            // A FULL window shows a dialog whose negative button closes the screen
                            // only when the view is a ScreenView2; for any other view the lambda
                            // has no effect.
                            if (errorBody.windowType == WindowType.FULL) {
                                view?.showDialog(
                                    title = errorBody.title,
                                    message = errorBody.description,
                                    onNegativeClick = {
                                        (view as? ScreenView2)?.finishScreen()
                                    },
                                )
                            } else {
                                // Only ErrorType.ERROR maps to an error message; any other type,
                                // null included, is shown as INFO.
                                val messageType =
                                    if (errorBody.type == ErrorType.ERROR) {
                                        MessageType.ERROR
                                    } else {
                                        MessageType.INFO
                                    }
                                // A missing title or description is shown as an empty string.
                                view?.showMessage(
                                    description = errorBody.description ?: "",
                                    title = errorBody.title ?: "",
                                    type = messageType,
                                )
                            }
                            // The server's own text has already been shown, so NoFailureInstance
                            // makes the final check skip onFailure and the caller does not show a
                            // second error.
                            failure = NoFailureInstance
                        } else {
                            // Try to match error code to specific error
                            failure =
                                listOf(
                                    RegistrationErrorMapper(errorCode, errorBody),
                                    PromotionErrorMapper(errorCode),
                                    ReservationErrorMapper(errorCode, errorBody),
                                    PaymentErrorMapper(errorCode),
                                    ConnectActionLambda(errorCode, 1),
                                    RelocationErrorMapper(errorCode),
                                    DrivingErrorMapper(errorCode),
                                    DeferredCallbackAction(errorCode, 2),
                                    SubjectErrorMapper(errorCode),
                                    FailureCodeMapper(errorCode),
                                ).firstNotNullOfOrNull { it.invoke() } as Failure?

                            if (failure == null) {
                                // This runs only when every mapper above returned null.
                                // firstNotNullOfOrNull invokes the mappers in list order and stops
                                // at the first non-null result, so an earlier mapper takes any
                                // code that a later one also knows.
                                failure =
                                    when (errorCode) {
                                        "APPLICATION_UPDATE_REQUIRED" -> {
                                            // Messages already on the view are cleared before the
                                            // update-required failure goes to the caller.
                                            view?.clearMessages()
                                            Failure.UpdateRequiredFailure
                                        }

                                        "USER_NOT_FOUND" -> Failure.UserNotFoundFailure
                                        "SECOND_RESERVATION_NOT_FOUND" -> SecondReservationNotFound
                                        "CAR_NOT_FOUND" -> Failure.NoInternetFailure
                                        "RMS_LOGIN_LOCKED" -> Failure.InvalidCredentialsFailure
                                        else -> null
                                    }
                            }
                            // A code that no mapper and no table entry knows keeps the original
                            // ApiFailure, so the caller still has the full errorBody.
                            failure = failure ?: apiFailure
                        }
                    } else {
                        failure = apiFailure
                    }
                }
            }

            // Both a failed host lookup and a refused connection count as offline.
            throwable is UnknownHostException || throwable is ConnectException -> {
                // No connection to the server
                view?.refreshHost()
                failure = Failure.OfflineFailure
            }

            // Both the java.util.concurrent and the socket timeout get the shared timeout warning
            // and TimeoutFailure.
            throwable is TimeoutException || throwable is SocketTimeoutException -> {
                // Show common timeout warning
                view?.showWarningRes(R.string.error_timeout)
                failure = Failure.TimeoutFailure
            }

            // A FailureException already carries a mapped Failure, which is passed on unchanged.
            throwable is FailureException -> failure = throwable.failure

            // A bad credential and an unknown user both map to CodeIncorrect, so the caller cannot
            // tell them apart; a multi-factor exception maps to Locked.
            throwable is FirebaseAuthInvalidCredentialsException -> {
                failure = ApiErrorCategory.CodeIncorrect
            }
            throwable is FirebaseAuthInvalidUserException -> {
                failure = ApiErrorCategory.CodeIncorrect
            }
            throwable is FirebaseAuthMultiFactorException -> {
                failure = ApiErrorCategory.Locked
            }

            else -> {
                // Any other error
                failure =
                    try {
                        // Any other throwable becomes a CodedFailure, with placeholder texts used
                        // where no HTTP status or body text can be read.
                        val code =
                            exception
                                ?.response()
                                ?.raw()
                                ?.code
                                ?.toString() ?: "No HttpException Code"
                        val errorMessage = exception?.response()?.errorBody()?.string() ?: "Empty error string"
                        Failure.CodedFailure(code, errorMessage)
                    } catch (ex: Exception) {
                        // If reading the response text throws, the failure is logged with the
                        // original throwable and returned with an empty code.
                        val message = "Exception while parsing error body - $ex"
                        Logger.log(throwable, message)
                        Failure.CodedFailure("", message)
                    }
            }
        }
        // NoFailureInstance stops here. A null onFailure also means the failure is produced but
        // not delivered.
        if (failure !is NoFailureInstance) {
            failure?.let { onFailure?.invoke(it) }
        }
    }
}
