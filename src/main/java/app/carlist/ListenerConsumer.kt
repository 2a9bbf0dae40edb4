package app.carlist

import app.maintenance.DialogHost

/**
 * Called with the disposable. Shows the retry dialog unless the listener is null.
 */
class ListenerConsumer<T>(private val listener: DialogHost?) : pa.c_2<na.b_2> {
    override fun accept(disposable: na.b_2) {
        if (listener != null) {
            (listener as DialogHost?)!!.showRetry()
        }
    }
}
