package evtelio

import app.callbacks.DeferredCallbackAction
import hilt.fragment.view.SurveyActionLambda
import pl.express.traficar.R

typealias ConfirmConnectionDialogLambda = Function0<Unit>

/**
 * Handed to ConnectPrivateProfilePresenter by the connect action. It shows a back/continue dialog, sending
 * the end button to DeferredCallbackAction and the start button to SurveyActionLambda.
 */
fun ConnectPrivateProfilePresenter.ConfirmConnectionDialogLambda(): ConfirmConnectionDialogLambda = {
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

/**
 * A two-button dialog with [image] above the texts: the button labelled [customEndLabel] runs
 * [end], the one labelled [customStartLabel] runs [start].
 */
fun ConnectView.showConfirmDialog(
    title: String,
    description: String,
    customStartLabel: String,
    customEndLabel: String,
    end: () -> Any?,
    start: () -> Any?,
    image: Int,
) {
    showDialog(
        title = title,
        message = description,
        subtitle = customEndLabel,
        footer = customStartLabel,
        onPositiveClick = { end() },
        onNegativeClick = { start() },
        fullImageRes = image,
    )
}
