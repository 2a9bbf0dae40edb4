package evtelio

import io.reactivex.rxjava3.kotlin.addTo
import hilt.fragment.view.SurveyErrorLambda
import app.validation.EmailPatterns
import pl.express.traficar.R

typealias ConnectActionLambda = Function0<Unit>

fun EvteLioFragment.ConnectActionLambda(): ConnectActionLambda = {
    with(presenter) {
        val email: String? = state.email
        // A null e-mail or a null pattern counts as invalid and only shows the warning.
        if (email != null && EmailPatterns.pattern?.matcher(email)?.matches() == true) {
            accountLogic.changeEmail(state.email)
            // The returned subscription is kept in the presenter's disposables.
            accountLogic.evteLio(view, ConfirmConnectionDialogLambda(), SurveyErrorLambda(this, 1))
                .addTo(disposables)
        } else {
            view?.showWarningRes(R.string.login_invalid_email)
        }
    }
}
