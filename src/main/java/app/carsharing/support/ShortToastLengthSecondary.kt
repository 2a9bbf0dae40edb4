package app.carsharing.support

import app.toast.NotificationToast
import app.toast.ToastDuration

internal object ShortToastLengthSecondary : (NotificationToast) -> Unit {
    /**
     * Same effect as ShortToastLength. Only the duration is set to SHORT.
     */
    override fun invoke(toast: NotificationToast) {
        toast.duration = ToastDuration.SHORT
    }
}
