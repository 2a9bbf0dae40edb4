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
}
