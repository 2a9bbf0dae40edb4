/*
 * Shows a notification bar pinned to the top of the screen, built on Material's
 * BaseTransientBottomBar, whose inflated content card is animated separately from the bar.
 * configure must run on the bar before it is shown: it places the bar and registers a callback
 * that scales the content in once the bar is up. hideAnimated runs the reverse scale and only then
 * dismisses the bar. Both paths read the lateinit content view, so it has to be assigned before
 * either runs.
 */
package app.toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.carsharing.support.makeInvisible
import app.carsharing.support.show
import androidx.core.content.ContextCompat
import app.notification.NotificationContent
import com.google.android.material.snackbar.BaseTransientBottomBar
import pl.express.traficar.R

open class BaseNotificationBar<Y : NotificationContent, T : BaseNotificationBar<Y, T>>(
    parent: ViewGroup,
    content: NotificationContent
) :
    BaseTransientBottomBar<T>(parent, content, content) {

    /**
     * Assigned by the caller after construction; reading it earlier, as show or hide would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContentView: Y
    var iconRes = R.drawable.ic_info_notification_light

    /**
     * A function value bound to this bar, so click handlers can trigger the animated hide.
     */
    val hideAction = HideAction()

    inner class HideAction : () -> Unit {
        override fun invoke() {
            hideAnimated()
        }
    }

    fun hideAnimated() {
        val animation =
            AnimationUtils.loadAnimation(view.context, R.anim.scale_hide)
        mContentView.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}

            // The content is hidden and the bar dismissed only after the hide animation ends.
            override fun onAnimationEnd(p0: Animation?) {
                mContentView.makeInvisible()
                dismiss()
            }

            override fun onAnimationStart(p0: Animation?) {}

        })
    }

    @SuppressLint("RestrictedApi")
    fun configure(snackBar: T) {
        // The bar sits in the window's content (a FrameLayout) or in a CoordinatorLayout the view is in.
        (snackBar.view.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Only these two parent layout types get top gravity; any other params keep their
            // gravity but still take the top margin.
            when (it) {
                is FrameLayout.LayoutParams -> it.gravity = Gravity.TOP
                is CoordinatorLayout.LayoutParams -> it.gravity = Gravity.TOP
            }
            it.topMargin = view.context.resources.getDimensionPixelOffset(R.dimen.margin_25)
            snackBar.view.layoutParams = it
        }
        // The bar is made transparent so only the content card is visible.
        snackBar.view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        val sidePadding = view.context.resources.getDimensionPixelOffset(R.dimen.margin_notification_side)
        snackBar.view.setPadding(sidePadding, sidePadding, sidePadding, sidePadding)
        // The bar itself only fades; the scale effect comes from the content animation started in
        // the callback below.
        snackBar.setAnimationMode(ANIMATION_MODE_FADE)
        snackBar.addCallback(object : BaseCallback<T>() {
            override fun onShown(snackBar: T?) {
                super.onShown(snackBar)
                val animation =
                    AnimationUtils.loadAnimation(view.context, R.anim.scale_show)
                mContentView.startAnimation(animation)
                mContentView.show()
            }
        })
    }
}
