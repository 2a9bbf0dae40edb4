/*
 * Subscribe-time hook that takes a ScreenView2 and casts it to DialogHost to call showRetry. With
 * a null screen it does nothing.
 */
package app.carlist

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ResourceConsumer<T>(private val resource: ScreenView2?) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        if (this.resource != null) {
            (this.resource as DialogHost?)!!.showRetry()
        }
    }
}
