package app.carlist

import app.maintenance.DialogHost
import app.maintenance.ScreenView2

/**
 * Called with the disposable. Shows the retry dialog unless the resource is null.
 */
internal class ResourceConsumer<T>(private val resource: ScreenView2?) : pa.c_2<na.b_2> {
    override fun accept(disposable: na.b_2) {
        if (this.resource != null) {
            (this.resource as DialogHost?)!!.showRetry()
        }
    }
}
