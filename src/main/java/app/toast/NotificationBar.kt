/*
 * Builds and shows a top notification card with a title, a description, an icon and up to two
 * buttons. make finds a parent layout for the given view, inflates the card, lets the caller's
 * block set buttons, type and icon, then configures the bar and stores the content view. show
 * applies those settings to the card: colors and image by type, button texts and actions, and a
 * layout that depends on which buttons were set. With no buttons, the whole card becomes a
 * tap-to-hide surface.
 */
package app.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import app.carsharing.support.findParentLayout
import app.carsharing.support.hide
import app.carsharing.support.letBoth
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import pl.calnenex.carsharing.util.views.notification.NotificationBarView
import pl.express.traficar.R

class NotificationBar(parent: ViewGroup, content: NotificationBarView) :
    BaseNotificationBar<NotificationBarView, NotificationBar>(parent, content) {

    var positiveText: String? = null
    var negativeText: String? = null
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null
    /**
     * Shared with LayoutUpdater, which re-clones it from the card's container before each use, so
     * no constraints carry over between uses.
     */
    val constraintSet = ConstraintSet()
    var type = MessageType.INFO

    fun setPositiveButton(text: String, action: () -> Unit) {
        positiveText = text
        positiveAction = action
    }

    fun setNegativeButton(text: String, action: () -> Unit) {
        negativeText = text
        negativeAction = action
    }

    companion object Builder {
        const val DEFAULT_ICON_RES = 0

        fun make(
            view: View,
            title: String,
            description: String,
            block: NotificationBar.() -> Unit
        ): NotificationBar {
            // Throws IllegalArgumentException when no parent layout is found for the view.
            val parent = findParentLayout(view) ?: throw IllegalArgumentException()
            val content = LayoutInflater.from(view.context).inflate(
                R.layout.item_notification_bar,
                parent, false
            ) as NotificationBarView
            content.title.text = title
            content.description.text = description
            return NotificationBar(parent, content)
                .setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                .also {
                    // What the block sets is applied to the card only when show runs.
                    block.invoke(it)
                    it.configure(it)
                    // Assigned after configure; configure's callback reads the content only once
                    // the bar is shown.
                    it.mContentView = content
                }
        }
    }

    override fun show() {
        mContentView.apply {
            positiveButton.text = positiveText
            negativeButton.text = negativeText
            // INFO and ERROR hide the image. INFO_WITH_IMAGE keeps it, uses black text and shows the cancel
            // button.
            val backgroundColor = when (type) {
                MessageType.INFO -> {
                    image.visibility = View.GONE
                    R.color.colorPrimary
                }
                MessageType.ERROR -> {
                    image.visibility = View.GONE
                    R.color.colorFailed
                }
                MessageType.INFO_WITH_IMAGE -> {
                    title.setTextColor(ContextCompat.getColor(view.context, R.color.colorBlack))
                    description.setTextColor(ContextCompat.getColor(view.context, R.color.colorBlack))
                    cancelButton.visibility = View.VISIBLE
                    R.color.colorWhite
                }
            }
            image.setImageResource(iconRes)
            // These paddings and the text paddings below are in raw pixels, not dp.
            image.setPaddingRelative(20, 20, 10, 20)
            // The 40 px start inset on the texts applies only when no image sits beside them;
            // INFO_WITH_IMAGE leaves the image visibility as the layout sets it.
            if (image.visibility == View.GONE) {
                title.setPadding(40, 0, 0, 0)
                description.setPadding(40, 0, 0, 0)
            }

            setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            // A button with no action set does nothing when tapped.
            positiveButton.setOnClickListener { positiveAction?.invoke() }
            negativeButton.setOnClickListener { negativeAction?.invoke() }
            // Only a positive button: the negative button and the divider are hidden, and the
            // positive button's and container's ids are passed with a LayoutUpdater to letBoth.
            if (positiveText != null && negativeText == null) {
                mContentView.apply {
                    negativeButton.hide()
                    divider.hide()
                    letBoth(
                        positiveButton.id, container.id,
                        LayoutUpdater(this@NotificationBar, this)
                    )
                }
            } else if (positiveText == null && negativeText == null) {
                // No buttons: the children stop taking clicks, so a tap reaches the card's own
                // listener and hides the bar. A negative button alone, or both buttons, leaves the
                // layout as inflated.
                mContentView.apply {
                    negativeButton.hide()
                    divider.hide()
                    positiveButton.hide()
                    container.children.forEach {
                        it.isClickable = false
                    }
                    setOnClickListener(HideClickListener(this@NotificationBar))
                }
            }
            // Called last, so the card is fully set up when the bar appears.
            super.show()
        }
    }
}
