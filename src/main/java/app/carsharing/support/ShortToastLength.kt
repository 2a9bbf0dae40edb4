/*
 * A reusable toast configurator that sets the toast's duration to Toast.LENGTH_SHORT.
 */
package app.carsharing.support

import app.toast.NotificationToast
import android.widget.Toast

internal object ShortToastLength : (NotificationToast) -> Unit {
    override fun invoke(toast: NotificationToast) {
        toast.duration = Toast.LENGTH_SHORT
    }
}
