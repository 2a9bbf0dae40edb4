package app.lanravia

import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Action

/**
 * Ends the leave-programme call's flow on the view once the call terminates, as the other
 * programme calls' tasks do. Nothing happens without a view.
 */
class LeaveProgramTask(private val view: DialogHost?) : Action {
    override fun run() {
        view?.finishFlow()
    }
}
