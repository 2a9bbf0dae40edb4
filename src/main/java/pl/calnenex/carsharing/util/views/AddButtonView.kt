/*
 * Custom ConstraintLayout that inflates a button layout into itself, checks that the required
 * children are present and exposes them through a binding. The label text can be set from XML
 * through the addButtonView styleable. The binding property is declared before the init block, so
 * it is built first and the init block can already write to it.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AddButtonBinding
import androidx.viewbinding.ViewBindings
import pl.express.traficar.R

class AddButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the root attaches the layout's children directly here, so the
     * lookups below search this view.
     */
    val binding: AddButtonBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_add_button, this)
        // Reports the first required child that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // The image is looked up only so that its absence throws during construction; it is not
        // passed into the binding.
        ViewBindings.findChildViewById<android.view.View>(this, R.id.addButtonImage) as ImageView? ?: missingView(R.id.addButtonImage)
        val addButtonLabel = ViewBindings.findChildViewById<android.view.View>(this, R.id.addButtonLabel) as TextView?
            ?: missingView(R.id.addButtonLabel)
        val addCardNotificationTv = ViewBindings.findChildViewById<android.view.View>(this, R.id.addCardNotificationTv) as TextView?
            ?: missingView(R.id.addCardNotificationTv)
        AddButtonBinding(this, addButtonLabel, addCardNotificationTv)
    }

    init {
        if (attrs != null) {
            val styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.addButtonView)
            binding.addButtonLabel.apply {
                // Index 0 of the addButtonView styleable; when the attribute is absent, the label
                // keeps the text the layout gave it.
                if (styledAttrs.hasValue(0)) {
                    text = styledAttrs.getText(0)
                }
            }
            // The TypedArray must be recycled once read; it is only obtained when attrs is
            // non-null, so a view built from code with null attributes skips all of this.
            styledAttrs.recycle()
        }
    }
}
