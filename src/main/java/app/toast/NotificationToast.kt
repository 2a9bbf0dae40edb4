/*
 * Builds a notification bar from item_notification_toast and gives it its own timeout. The
 * underlying bar is set to indefinite length, and show() posts a delayed runnable on the content
 * view: 2000 ms for SHORT or 3500 ms for LONG. Build it through create(), because that is where
 * the lateinit duration read by show() gets set.
 */
package app.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.carsharing.support.findParentLayout
import app.login.MultiActionClickListener
import app.map.DeferredAction
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.notification.NotificationContent
import pl.calnenex.carsharing.util.views.notification.NotificationToastView
import pl.express.traficar.R

class NotificationToast(parent: ViewGroup, content: NotificationContent) :
    BaseNotificationBar<NotificationToastView, NotificationToast>(parent, content) {

    companion object Builder {
        /** Same as [create]. */
        fun make(containerView: View, description: String, builderBlock: NotificationToast.() -> Unit): NotificationToast =
            create(containerView, description, builderBlock)

        fun create(containerView: View, description: String, builderBlock: NotificationToast.() -> Unit): NotificationToast {
            // A parent layout must be found from containerView; otherwise creation fails with
            // IllegalArgumentException.
            val container = findParentLayout(containerView) ?: throw IllegalArgumentException()
            val contentLayout = LayoutInflater.from(containerView.context)
                .inflate(R.layout.item_notification_toast, container, false) as NotificationToastView
            contentLayout.description.text = description

            val toast = NotificationToast(container, contentLayout)
            toast.duration = ToastDuration.SHORT
            // builderBlock runs after the duration is set to SHORT, and mContentView is assigned
            // and configure called only after it.
            return (toast.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE) as NotificationToast).apply {
                builderBlock()
                mContentView = contentLayout
                configure(this)
            }
        }
    }

    private lateinit var duration: ToastDuration

    override fun show() {
        with(mContentView) {

            val delay = when (duration) {
                ToastDuration.LONG -> 3500L
                ToastDuration.SHORT -> 2000L
            }
            when (duration) {
                // SHORT posts DeferredAction with 1 and LONG posts HideRunnable. For example, a
                // SHORT toast runs its action 2000 ms after show().
                ToastDuration.SHORT -> this.postDelayed(DeferredAction(this@NotificationToast, 1), delay)
                ToastDuration.LONG -> this.postDelayed(HideRunnable(this@NotificationToast), delay)
            }

            // Taps on the content go to MultiActionClickListener with this toast and 1.
            this.setOnClickListener(MultiActionClickListener(this@NotificationToast, 1))
        }
        super.show()
    }

}
