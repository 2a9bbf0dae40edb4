package app.toast

/** How long a NotificationToast stays before it goes away by itself. */
enum class ToastDuration {
    SHORT,
    LONG
}
