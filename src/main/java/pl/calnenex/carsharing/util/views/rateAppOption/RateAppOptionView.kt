/*
 * Shows a rating choice as an icon beside a title, both set from XML attributes. The init block
 * inflates the option layout, binds the icon and title views, then reads the rateAppOption
 * styleable to set the title text and pick the face drawable. Clicks on the inflated root are
 * passed to the callback given to setOnClick.
 */
package pl.calnenex.carsharing.util.views.rateAppOption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.IconTextBinding
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.express.traficar.R

class RateAppOptionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, defaultStyle) {

    private val binding: IconTextBinding

    companion object {
        const val defaultStyle = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_rate_app_option, this, false)
        addView(view)

        // Looks up the child views; the id of the first missing one is reported
        binding = run {
            var missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (icon != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    return@run IconTextBinding(icon, title, (view as ConstraintLayout))
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        setupAttributes(attrs)
    }

    private fun setType(type: Int) {
        // The attribute value is used as an index into RateAppType.values(), so it must be within
        // that range or the lookup throws. Only BAD gets the negative face; every other type gets
        // the positive one.
        val r = when (RateAppType.values()[type]) {
            RateAppType.BAD -> R.drawable.ic_face_negative
            else -> R.drawable.ic_face_positive
        }
        ContextCompat.getDrawable(context, r)?.let { binding.icon.setImageDrawable(it) }
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        binding.icon.isSelected = false
        // Index 0 holds the title text and index 1 the type, which is 0 when unset. The typed
        // array is recycled once both are read.
        context.obtainStyledAttributes(attrs, R.styleable.rateAppOption).apply {
            binding.titleText.text = getText(0)
            setType(getInt(1, 0))
            recycle()
        }
    }

    fun setOnClick(onClick: () -> Unit) {
        binding.root.setOnClickListener { onClick() }
    }
}
