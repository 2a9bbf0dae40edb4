package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LinearActionBinding
import com.google.android.material.button.MaterialButton
import l5.b_2
import pl.express.traficar.R
import support.hide
import support.show

class DoubleTextLineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false and then added, so the layout root becomes one child of
     * this view. Lookups run against that root, and the binding casts it to ConstraintLayout, so
     * the layout root must be one.
     */
    val binding: LinearActionBinding = run {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_double_text_line_button, this, false)
            .also {
                addView(it)
            }
        // Reports the first required child that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val buttonLayout = b_2.a(R.id.buttonLayout, view) as LinearLayout?
            ?: missingView(R.id.buttonLayout)
        val labelTooltip = b_2.a(R.id.labelTooltip, view) as TextView?
            ?: missingView(R.id.labelTooltip)
        val mainLabel = b_2.a(R.id.mainLabel, view) as TextView?
            ?: missingView(R.id.mainLabel)
        val scanRentBtn = b_2.a(R.id.scanRentBtn, view) as MaterialButton?
            ?: missingView(R.id.scanRentBtn)
        LinearActionBinding(view as ConstraintLayout, buttonLayout, labelTooltip, mainLabel, scanRentBtn)
    }

    fun hideTooltip() {
        binding.titleText.hide()
    }

    fun setEnableStateTo(isEnabled: Boolean) {
        // Only the container's own enabled flag changes; the children keep their own enabled
        // state.
        binding.buttonsContainer.isEnabled = isEnabled
    }

    fun setMainLabel(label: String) {
        binding.messageText.text = label
    }

    fun setScanRentBtnVisibility(isVisible: Boolean) {
        // True shows the scan button and false hides it.
        if (isVisible) binding.actionButton.show()
        else binding.actionButton.hide()
    }

    fun setTooltip(label: String) {
        binding.titleText.text = label
    }
}
