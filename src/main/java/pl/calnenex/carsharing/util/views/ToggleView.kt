/*
 * Two-option switch in which a divider view slides as a thumb under the chosen one of two buttons.
 * A click animates the thumb, swaps the text colors, records the side in selected and reports it
 * to the listener. onSizeChanged sets the thumb travel to half the width and replays the current
 * side. As a result, the first layout also applies the initial left state and calls the listener.
 */
package pl.calnenex.carsharing.util.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ToggleBinding
import pl.express.traficar.R
import kotlin.math.ceil

class ToggleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    internal var listener: OnCheckListener? = null
    private val binding: ToggleBinding
    /**
     * X position of the thumb when the right side is chosen; it stays 0 until the first size
     * change.
     */
    private var thumbOffset: Float = 0f
    internal var selected = SELECTED_LEFT

    init {
        LayoutInflater.from(context).inflate(R.layout.view_toggle, this)
        binding = ToggleBinding.bind(this)
        attrs?.run {
            with(context.obtainStyledAttributes(attrs, R.styleable.toggleStyleable)) {
                // Each attribute overrides the layout's button text only when it is set.
                if (hasValue(0)) {
                    binding.primaryButton.text = getText(0)
                }

                if (hasValue(1)) {

                    binding.secondaryButton.text = getText(1)
                }
                recycle()
            }
        }
        setBackgroundResource(R.drawable.switch_bg)
        binding.primaryButton.setOnClickListener {
            animateThumb(true)
            animateTextColors(true)
            selected = SELECTED_LEFT
            listener?.onCheck(selected)
        }
        binding.secondaryButton.setOnClickListener {
            animateThumb(false)
            animateTextColors(false)
            selected = SELECTED_RIGHT
            listener?.onCheck(selected)
        }
    }

    /**
     * Over 300 ms the chosen button's text fades from black to white and the other button's text
     * from white to black; both animators run together.
     */
    internal fun animateTextColors(left: Boolean) {
        ObjectAnimator.ofArgb(binding.primaryButton,
            "textColor",
            if (left) Color.BLACK else Color.WHITE, if (left) Color.WHITE else Color.BLACK).apply {
            duration = 300
        }.start()

        ObjectAnimator.ofArgb(binding.secondaryButton,
            "textColor",
            if (left) Color.WHITE else Color.BLACK, if (left) Color.BLACK else Color.WHITE).apply {
            duration = 300
        }.start()
    }

    /**
     * x sets an absolute position, so the thumb goes to 0 for left and to thumbOffset for right
     * however often this is called.
     */
    internal fun animateThumb(left: Boolean) {
        val translation = if (left) 0f else thumbOffset
        binding.divider.animate().setDuration(300).x(translation).start()
    }

    fun setLeftText(text: String) {
        binding.primaryButton.text = text
    }

    fun setRightText(text: String) {
        binding.secondaryButton.text = text
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the width, rounded up: a width of 301 px gives 151.
        thumbOffset = ceil(w.toFloat() / 2)

        // restore last selected button
        when (selected) {
            SELECTED_LEFT -> {
                animateThumb(true)
                animateTextColors(true)
                selected = SELECTED_LEFT
                // The listener is called again on every size change, not only on clicks.
                listener?.onCheck(selected)
            }

            SELECTED_RIGHT -> {
                animateThumb(false)
                animateTextColors(false)
                selected = SELECTED_RIGHT
                listener?.onCheck(selected)
            }
        }
    }

    fun setCheckListener(listener: OnCheckListener) {
        this.listener = listener
    }

    /** Same as above, for callers that only ask whether the second option (1) is selected. */
    fun setCheckListener(listener: (isChecked: Boolean) -> Unit) {
        setCheckListener(object : OnCheckListener {
            // checkedId 1 is SELECTED_RIGHT, so the lambda gets true for the right button.
            override fun onCheck(checkedId: Int) = listener(checkedId == 1)
        })
    }

    interface OnCheckListener {
        fun onCheck(checkedId: Int)
    }

    companion object {
        const val SELECTED_LEFT = 0
        const val SELECTED_RIGHT = 1
    }
}
