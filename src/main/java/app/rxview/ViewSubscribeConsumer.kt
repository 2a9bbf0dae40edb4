package app.rxview

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * A request's subscription shows the screen's progress. [kind] 1 is the loader of a screen that
 * sends a form (the clean description's send).
 */
class ViewSubscribeConsumer(private val view: DialogHost?, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view?.showProgress()
    }
}
