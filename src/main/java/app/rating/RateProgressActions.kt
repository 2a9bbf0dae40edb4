package app.rating

import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Action

// Run when a rating call ends: they hide the progress the call showed on the host (finishFlow).
// A null host makes them no-ops.

class EvaluationTerminateAction(private val listener: DialogHost?) : Action {
    override fun run() {
        listener?.finishFlow()
    }
}

/** kind tells which call's action it is. */
class LocationUtils(private val host: DialogHost?, private val kind: Int = 0) : Action {
    override fun run() {
        host?.finishFlow()
    }
}
