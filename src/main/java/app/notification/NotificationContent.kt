package app.notification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Card that a notification bar or toast shows. A variant inflates its layout and hands over the
 * views the bars change (description, image, optional cancel button, container); until it has,
 * reading one of them throws.
 */
abstract class NotificationContent(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    MaterialCardView(context, attributeSet, defStyleAttr), ContentViewCallback {

    private lateinit var descriptionView: TextView
    private lateinit var imageView: ImageView
    private lateinit var cancelButtonView: View
    private lateinit var containerView: ConstraintLayout

    val description: TextView get() = descriptionView
    val image: ImageView get() = imageView
    val cancelButton: View get() = cancelButtonView
    val container: ConstraintLayout get() = containerView

    fun setDescription(view: TextView) {
        descriptionView = view
    }

    fun setImage(view: ImageView) {
        imageView = view
    }

    fun setCancelButton(view: View) {
        cancelButtonView = view
    }

    fun setContainer(view: ConstraintLayout) {
        containerView = view
    }

    /**
     * Fades the content in once the bar starts showing.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        alpha = 0f
        animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }

    /**
     * Fades the content out as the bar hides.
     */
    override fun animateContentOut(delay: Int, duration: Int) {
        alpha = 1f
        animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }
}
