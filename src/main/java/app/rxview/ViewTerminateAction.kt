package app.rxview

import app.maintenance.DialogHost
import io.reactivex.rxjava3.functions.Action

/** The request ended, either way: the progress [ViewSubscribeConsumer] showed goes away. */
class ViewTerminateAction(private val view: DialogHost?, private val kind: Int) : Action {
    override fun run() {
        view?.hideProgress()
    }
}
