package app.toast

/**
 * Look of a NotificationBar: INFO and ERROR hide the image, INFO_WITH_IMAGE keeps it.
 */
enum class MessageType {
    INFO,
    ERROR,
    INFO_WITH_IMAGE
}
