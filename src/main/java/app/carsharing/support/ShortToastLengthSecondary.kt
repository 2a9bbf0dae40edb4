/*
 * Sets a toast's duration to Toast.LENGTH_SHORT, with the same body as ShortToastLength.
 */
package app.carsharing.support

import app.toast.NotificationToast
import android.widget.Toast

internal object ShortToastLengthSecondary : (NotificationToast) -> Unit {
    override fun invoke(toast: NotificationToast) {
        toast.duration = Toast.LENGTH_SHORT
    }
}
