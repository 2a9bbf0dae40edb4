package app.maintenance

import android.view.View
import androidx.annotation.StringRes
import app.toast.MessageType

/**
 * UI operations a screen forwards to its host. showInfoMessage defaults to the INFO type.
 */
interface DialogHost {
    fun showInfoMessage(title: Int, message: Int, type: MessageType = MessageType.INFO)

    fun showLoader(title: String?, message: String?)
    /**
     * Changes the loader already on screen. Every field except title may be left out and defaults
     * to null.
     */
    fun updateLoaderDialog(
        title: String?,
        message: String? = null,
        subtitle: String? = null,
        footer: String? = null,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null,
        iconResId: Int? = null
    )

    fun dismissLoader()
    fun showDialog(
        title: String?,
        message: String?,
        subtitle: String? = null,
        iconResId: Int? = null,
        footer: String? = null,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        isCancelable: Boolean = false,
        fullImageRes: Int? = null,
        isFullImageMode: Boolean = false
    )

    fun showWarning(@StringRes stringRes: Int)
    fun showInfo(@StringRes stringRes: Int)
    fun showWarningRes(@StringRes messageRes: Int)
    fun showInfoRes(@StringRes messageRes: Int)
    fun openStoreListing()
    fun showMessage(title: String, description: String, type: MessageType)
    fun clearMessages()
    fun showEmptyState()
    fun showProgress()
    fun resetState()
    fun hideKeyboard(view: View)
    fun showRetry()
    fun refreshHost()
    fun finishFlow()
    fun onRefresh()
    fun hideProgress()

    /**
     * Dialogs shown through a host, for callers that hold the host but are not one.
     */
    companion object BaseViewDialogs {

        /** A message bar with a title and a message, both string resources. */
        fun showInfo(host: DialogHost, @StringRes title: Int, @StringRes message: Int) {
            host.showInfoMessage(title, message, MessageType.INFO)
        }

        fun showInfoDialog(host: DialogHost, @StringRes title: Int, @StringRes message: Int) {
            host.showInfoMessage(title, message, MessageType.INFO)
        }

        fun showDialog(host: DialogHost, @StringRes title: Int, @StringRes message: Int) {
            host.showInfoMessage(title, message, MessageType.INFO)
        }

        fun showErrorDialog(host: DialogHost, @StringRes title: Int, @StringRes message: Int) {
            host.showInfoMessage(title, message, MessageType.ERROR)
        }

        /**
         * A dialog with one button labelled [buttonText] that runs [onClick3], an optional second
         * button [showButton] that runs [onClick2], and [onClick] when it is dismissed.
         */
        fun showDialog(
            baseView: DialogHost,
            title: String? = null,
            message: String? = null,
            onClick: (() -> Unit)? = null,
            buttonText: String? = null,
            onClick2: (() -> Unit)? = null,
            onClick3: (() -> Unit)? = null,
            icon: Int? = null,
            showButton: String? = null
        ) {
            baseView.showDialog(
                title = title,
                message = message,
                subtitle = buttonText,
                footer = showButton,
                onPositiveClick = onClick3,
                onNegativeClick = onClick2,
                onDismiss = onClick,
                fullImageRes = icon
            )
        }

        /**
         * A result dialog: a positive and a negative button, each shown when it has an action.
         * [onCancel] answers the negative button when it has no action of its own, and the
         * dismissal when there is no [onDismiss].
         */
        fun showResultDialog(
            view: DialogHost,
            title: String?,
            subtitle: String?,
            positiveButton: String? = null,
            positiveAction: (() -> Unit)? = null,
            negativeButton: String? = null,
            negativeAction: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
            imageRes: Int? = null
        ) {
            view.showDialog(
                title = title,
                message = subtitle,
                subtitle = positiveButton,
                footer = negativeButton,
                onPositiveClick = positiveAction,
                onNegativeClick = negativeAction ?: onCancel,
                onDismiss = onDismiss ?: onCancel,
                fullImageRes = imageRes
            )
        }
    }
}
