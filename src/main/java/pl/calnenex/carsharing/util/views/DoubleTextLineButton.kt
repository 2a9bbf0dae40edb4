/*
 * ConstraintLayout that wraps an inflated action layout holding a main label, a tooltip label, a
 * container and a scan button, and exposes small setters for each. The layout is inflated without
 * attaching and then added as a single child, so the binding's root is that child rather than this
 * view. The setters only change text, visibility and the container's enabled flag, and the class
 * keeps no state of its own.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LinearActionBinding
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings
import pl.express.traficar.R
import app.carsharing.support.hide
import app.carsharing.support.show

class DoubleTextLineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LinearActionBinding = run {
        // Inflating with attachToRoot false returns the layout's own root, which is then added as
        // one child; the lookups below search inside that root.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_double_text_line_button, this, false)
            .also {
                addView(it)
            }
        // Reports the first required child that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val buttonLayout = ViewBindings.findChildViewById<android.view.View>(view, R.id.buttonLayout) as LinearLayout?
            ?: missingView(R.id.buttonLayout)
        val labelTooltip = ViewBindings.findChildViewById<android.view.View>(view, R.id.labelTooltip) as TextView?
            ?: missingView(R.id.labelTooltip)
        val mainLabel = ViewBindings.findChildViewById<android.view.View>(view, R.id.mainLabel) as TextView?
            ?: missingView(R.id.mainLabel)
        val scanRentBtn = ViewBindings.findChildViewById<android.view.View>(view, R.id.scanRentBtn) as MaterialButton?
            ?: missingView(R.id.scanRentBtn)
        // The cast requires the layout's root element to be a ConstraintLayout, otherwise
        // construction fails with a ClassCastException.
        LinearActionBinding(view as ConstraintLayout, buttonLayout, labelTooltip, mainLabel, scanRentBtn)
    }

    fun hideTooltip() {
        binding.titleText.hide()
    }

    fun setEnableStateTo(isEnabled: Boolean) {
        // Only buttonsContainer's enabled flag changes; this view's own enabled flag is left as it
        // is.
        binding.buttonsContainer.isEnabled = isEnabled
    }

    fun setMainLabel(label: String) {
        binding.messageText.text = label
    }

    /**
     * True shows the action button and false hides it, through the show and hide helpers.
     */
    fun setScanRentBtnVisibility(isVisible: Boolean) {
        if (isVisible) binding.actionButton.show()
        else binding.actionButton.hide()
    }

    fun setTooltip(label: String) {
        binding.titleText.text = label
    }
}
