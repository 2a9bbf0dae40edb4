/*
 * Turns incoming push notifications into actions on an Rx subject and shows them as notification
 * bars over a given view. A received notification is stored as pending, and it emits a
 * ReservationAction when its data holds a reservationId, otherwise a GeneralNotificationAction.
 * showPendingNotification later shows the pending or passed notification by its type's ordinal and
 * then clears it. showNotification shows a given notification directly. Every button hides its
 * bar, and all but the Show button of the pending action bar record a window-notification event.
 */
package app.notification

import android.view.View
import app.analytics.EventSink
import logging.Logger
import app.toast.NotificationBar
import javax.inject.Inject
import io.reactivex.rxjava3.subjects.PublishSubject
import pl.calnenex.carsharing.util.notification.Notification
import pl.express.traficar.R

class NotificationPresenter @Inject constructor(
    val analyticsManager: EventSink
) : NotificationView {

    /**
     * Pending notification: set on receipt or by a non-null showPendingNotification argument, read
     * by the helpers' null-argument branches, and cleared once shown.
     */
    private var currentNotification: Notification? = null
    /**
     * A PublishSubject replays nothing, so actions emitted before a subscriber attaches never
     * reach that subscriber.
     */
    private val actionSubject: PublishSubject<NotificationAction> = PublishSubject.create()

    override fun onNotificationReceived(notification: Notification) {
        currentNotification = notification
        // Only the reservationId entry picks the action; null data or a missing key leads to the
        // general action.
        val stringId = notification.data?.get("reservationId")
        if (stringId != null) {
            actionSubject.onNext(NotificationAction.ReservationAction(stringId))
        } else {
            actionSubject.onNext(NotificationAction.GeneralNotificationAction(notification))
        }
    }

    override fun showPendingNotification(viewGroup: View, notification: Notification?) {
        if (notification != null) {
            currentNotification = notification
        }

        currentNotification?.let {
            // Dispatch on the ordinal of the notification type
            when (it.type.ordinal) {
                0 -> showActionDialog(viewGroup, null)
                1 -> showUnderstandDialog(viewGroup, null)
                2 -> {
                    currentNotification?.let { notificationLabel ->
                        NotificationBar.Builder.make(
                            viewGroup,
                            notificationLabel.title,
                            notificationLabel.message
                        ) {
                            setPositiveButton(context.getString(R.string.action_understand)) {
                                actionSubject.onNext(
                                    NotificationAction.CarVinAction(notificationLabel.data?.get("carVin"))
                                )
                                analyticsManager.trackWindowNotifications()
                                this.hideAnimated()
                            }
                        }.show()
                    }
                }
                // Ordinal 3 shows the same one-button bar as ordinal 2 but emits no action.
                3 -> {
                    currentNotification?.let { notificationLabel ->
                        NotificationBar.Builder.make(
                            viewGroup,
                            notificationLabel.title,
                            notificationLabel.message
                        ) {
                            // Understand tracks and hides, as for the other types.
                            setPositiveButton(context.getString(R.string.action_understand)) {
                                analyticsManager.trackWindowNotifications()
                                this.hideAnimated()
                            }
                        }.show()
                    }
                }
            }
            // Cleared only after the when, because the null-argument helper calls read
            // currentNotification; ordinals above 3 show nothing but still clear it.
            currentNotification = null
        }
    }

    /**
     * Leaves the pending notification untouched. Passing the notification makes showActionDialog
     * take its one-button Understand branch, and ordinals 2 and above are only logged.
     */
    override fun showNotification(viewGroup: View, notification: Notification) {
        when (notification.type.ordinal) {
            0 -> showActionDialog(viewGroup, notification)
            1 -> showUnderstandDialog(viewGroup, notification)
            else -> Logger.log("NotificationHolder type unsupported!")
        }
    }

    override fun getActionSubject(): PublishSubject<NotificationAction> {
        return actionSubject
    }

    /**
     * A given notification gets a single Understand button. With null, the pending notification
     * gets Show and Cancel, and with nothing pending no bar appears.
     */
    fun showActionDialog(viewGroup: View, notification: Notification?) {
        if (notification != null) {
            NotificationBar.Builder.make(
                viewGroup,
                notification.title,
                notification.message
            ) {
                setPositiveButton(context.getString(R.string.action_understand)) {
                    analyticsManager.trackWindowNotifications()
                    this.hideAnimated()
                }
            }.show()
        } else {
            currentNotification?.let { notificationLabel ->
                NotificationBar.Builder.make(
                    viewGroup,
                    notificationLabel.title,
                    notificationLabel.message
                ) {
                    setPositiveButton(context.getString(R.string.action_show)) {
                        // Show emits DismissAction and hides the bar without the analytics event;
                        // only Cancel records it.
                        actionSubject.onNext(NotificationAction.DismissAction)
                        this.hideAnimated()
                    }
                    setNegativeButton(context.getString(R.string.action_cancel)) {
                        analyticsManager.trackWindowNotifications()
                        this.hideAnimated()
                    }
                }.show()
            }
        }
    }

    /**
     * Both branches build the same Understand bar and differ only in whether the argument or the
     * pending notification supplies the title and message.
     */
    fun showUnderstandDialog(viewGroup: View, notification: Notification?) {
        if (notification != null) {
            NotificationBar.Builder.make(
                viewGroup,
                notification.title,
                notification.message
            ) {
                setPositiveButton(context.getString(R.string.action_understand)) {
                    analyticsManager.trackWindowNotifications()
                    this.hideAnimated()
                }
            }.show()
        } else {

        currentNotification?.let { notificationLabel ->
            NotificationBar.Builder.make(
                viewGroup,
                notificationLabel.title,
                notificationLabel.message
            ) {
                setPositiveButton(context.getString(R.string.action_understand)) {
                    analyticsManager.trackWindowNotifications()
                    this.hideAnimated()
                }
            }.show()
        }
        }
    }
}
