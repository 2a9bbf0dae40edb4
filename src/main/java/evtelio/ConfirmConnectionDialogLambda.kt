package evtelio

import app.callbacks.DeferredCallbackAction
import hilt.fragment.view.SurveyActionLambda
import pl.express.traficar.R

typealias ConfirmConnectionDialogLambda = Function0<Unit>

/**
 * Handed to evteLio by the connect action. It shows a back/continue dialog, sending
 * the end button to DeferredCallbackAction and the start button to SurveyActionLambda.
 */
fun EvteLioPresenter.ConfirmConnectionDialogLambda(): ConfirmConnectionDialogLambda = {
    view?.showConfirmDialog(
        title = resourceProvider.getString(R.string.confirm_connection_dialog_title),
        description = resourceProvider.getString(R.string.confirm_connection_dialog_description),
        customStartLabel = resourceProvider.getString(R.string.back),
        customEndLabel = resourceProvider.getString(R.string.action_go_on),
        end = DeferredCallbackAction(this, 1),
        start = SurveyActionLambda(this, 1),
        image = R.drawable.ic_confirm_connection,
    )
}
