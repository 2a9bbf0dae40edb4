/*
 * Runnable that calls hideAnimated on the given bar.
 */
package app.toast

class HideRunnable(val bar: NotificationToast) : Runnable{
    override fun run() {
        bar.hideAnimated()
    }
}
