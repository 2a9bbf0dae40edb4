package evtelio

import io.reactivex.rxjava3.kotlin.addTo
import hilt.fragment.view.SurveyErrorLambda
import android.util.Patterns
import pl.express.traficar.R

typealias ConnectActionLambda = Function0<Unit>

fun ConnectPrivateProfileFragment.ConnectActionLambda(): ConnectActionLambda = {
    with(presenter) {
        val email: String? = state.email
        // A null e-mail or a null pattern counts as invalid and only shows the warning.
        if (email != null && Patterns.EMAIL_ADDRESS?.matcher(email)?.matches() == true) {
            // The returned subscription is kept in the presenter's disposables.
            accountLogic.signUp(email, view, ConfirmConnectionDialogLambda(), SurveyErrorLambda(this, 1))
                .addTo(disposables)
        } else {
            view?.showWarningRes(R.string.login_invalid_email)
        }
    }
}

/**
 * Kind 1 of the connect action: maps the error code of a profile-connection request for
 * HttpFailureMapper's list. A wrong or expired connection code is an incorrect code; other codes
 * give null.
 */
fun ConnectActionLambda(errorCode: Any?, kind: Int): () -> app.errormap.Failure? = {
    when (errorCode) {
        "INVALID_CODE" -> app.errormap.ApiErrorCategory.CodeIncorrect
        else -> null
    }
}
