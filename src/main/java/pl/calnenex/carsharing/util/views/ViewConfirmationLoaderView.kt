/*
 * Row of two action buttons that can switch into a loading state. showLoadingState animates the
 * layout change with an AutoTransition: the left button goes away, the frame container is
 * constrained to both parent edges and the right button loses its text. Only when that transition
 * ends is the right button dimmed and the Lottie loader shown and played.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import pl.express.traficar.R

class ViewConfirmationLoaderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * These views are public, so callers can change them directly as well as through the setters.
     */
    var frameLayout: View
    var leftButton: Button
    var rightButton: MaterialButton
    private val loadingIndicator: LottieAnimationView

    init {
        inflate(context, R.layout.view_reserve_car_buttons_layout, this)
        frameLayout = this.findViewById(R.id.frameContainer)
        leftButton = this.findViewById(R.id.leftButton)
        rightButton = this.findViewById(R.id.rightButton)
        loadingIndicator = this.findViewById(R.id.loadingIndicator)
    }

    fun setLeftButtonText(text: String) {
        leftButton.text = text
    }

    fun setRightButtonText(text: String) {
        rightButton.text = text
    }

    fun setRightButtonDrawable(drawable: Drawable) {
        rightButton.icon = drawable

    }

    fun showLoadingState() {
        val transition = AutoTransition()
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition?) {
            }

            // Starting the loader here, after the layout change, keeps it from appearing while the
            // buttons are still moving.
            override fun onTransitionEnd(transition: Transition?) {
                rightButton.alpha = 0.1f
                loadingIndicator.setAnimation(R.raw.traficar_loader)
                loadingIndicator.visibility = View.VISIBLE
                loadingIndicator.playAnimation()

            }

            override fun onTransitionCancel(transition: Transition?) {
            }

            override fun onTransitionPause(transition: Transition?) {
            }

            override fun onTransitionResume(transition: Transition?) {
            }

        })
        // This call must come before the visibility and constraint changes below, so that
        // TransitionManager captures the starting layout and animates into them.
        TransitionManager.beginDelayedTransition(
            this,
            transition
        )

        leftButton.visibility = View.GONE

        // The layout params are changed and set back, so the new constraints take part in the
        // pending transition.
        frameLayout.layoutParams = (frameLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        rightButton.text = ""

    }


}
