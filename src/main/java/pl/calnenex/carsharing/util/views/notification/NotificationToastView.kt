/*
 * Toast-style notification content that inflates its layout into itself and registers the
 * container, description text and image with the NotificationContent base; it exposes no buttons
 * or title.
 */
package pl.calnenex.carsharing.util.views.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.NotificationToastBinding
import app.notification.NotificationContent

class NotificationToastView(context: Context, attributeSet: AttributeSet?) :
        NotificationContent(context, attributeSet, 0) {

    init {
        NotificationToastBinding.inflate(LayoutInflater.from(context), this, true).apply {

            setContainer(screenSnackBarContainerCl)
            setDescription(screenSnackBarToast)
            setImage(screenSnackBarIv)
        }
    }
}
