package app.confirm

import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Action

class ConfirmTask(
    private val target: Any?,
    private val taskType: Int
) : Action {
    override fun run() {
        // Type 0 needs a ConfirmPresenter target and signals its view's timeout; any other type
        // ends the flow of a nullable DialogHost.
        when (taskType) {
            0 -> {
                val presenter = target as ConfirmPresenter
                presenter.view?.onTimeout()
            }

            else -> (target as DialogHost?)?.finishFlow()
        }
    }

}
