/*
 * Notification content view that inflates the bar layout into itself. It passes the description,
 * image, cancel button and container views to the NotificationContent base through its setters.
 * The close button, title, positive and negative buttons and divider are exposed as properties for
 * callers to configure.
 */
package pl.calnenex.carsharing.util.views.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import databinding.NotificationBarBinding
import app.notification.NotificationContent

class NotificationBarView(context: Context, attributeSet: AttributeSet?) :
        NotificationContent(context, attributeSet, 0) {

    var closeButton: ImageView
    var title: TextView
    var positiveButton: Button
    var negativeButton: Button
    var divider: View

    init {
        // Passing true for attachToRoot adds the inflated layout as children of this view.
        val binding = NotificationBarBinding.inflate(LayoutInflater.from(context), this, true)

        setDescription(binding.screenSnackBarDescription)
        setImage(binding.screenSnackBarIv)
        setCancelButton(binding.cancelButton)
        setContainer(binding.screenSnackBarContainerCl)

        // These non-null properties have no initializers, so each must be assigned here before
        // construction finishes.
        closeButton = binding.screenSnackBarCloseBtn
        title = binding.screenSnackBarTitle
        positiveButton = binding.screenSnackBarPositiveBtn
        negativeButton = binding.screenSnackBarNegativeBtn
        divider = binding.screenSnackBarDivider
    }

    override fun animateContentIn(animDelay: Int, animDuration: Int) {

    }

    override fun animateContentOut(animDelay: Int, animDuration: Int) {

    }
}
