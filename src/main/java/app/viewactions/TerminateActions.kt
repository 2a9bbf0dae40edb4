package app.viewactions

import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Action

// Run when a business trip call ends: hide the progress the call showed on the host (finishFlow);
// kind tells which call's action it is. A null host makes them no-ops.

class CancelTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

class CarGroupsTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

class CarsTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}

class PricesTerminateAction(
    private val view: DialogHost?,
    private val kind: Int
) : Action {
    override fun run() {
        view?.finishFlow()
    }
}
