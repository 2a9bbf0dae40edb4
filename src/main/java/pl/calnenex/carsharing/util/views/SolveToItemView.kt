/*
 * List row showing a title, an optional subtitle, an icon chosen by item type and a
 * ButtonWithBadgeView. It is configured from XML attributes in init and later through setters, and
 * disabling it hides the button and fades the whole row.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.carsharing.support.hide
import app.carsharing.support.show
import pl.express.traficar.R
import pl.express.traficar.databinding.ViewSolveToItemBinding

class SolveToItemView @JvmOverloads constructor(private val context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    val binding = ViewSolveToItemBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupAttributes(attrs: AttributeSet?) {
        val attrsArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SolveToItemView)

        attrsArray.apply {
            // Attributes are read by index: 3 is title, 1 is description, 0 is button type and 2
            // is item type.
            if (hasValue(3)) {
                binding.title.text = getString(3)
            }

            if (hasValue(1)) {
                val description = getString(1)
                setDescription(description)
            } else {
                // Without a description the subtitle is hidden.
                binding.subtitle.hide()
            }

            // set button type
            if (hasValue(0)) {
                // Passed straight to ButtonWithBadgeView.setType, where 0 means GREY.
                binding.button.setType(getInt(0, NO_TYPE))
            }

            // Always applied: when the attribute is absent, NO_TYPE (0) selects PARTNER, the first
            // ItemType.
            val type = getInt(2, NO_TYPE)
            setType(type)

            recycle()
        }
    }

    private fun setType(type: Int){
        // type indexes ItemType.values(), so values outside 0..3 throw.
        val icon = when (ItemType.values()[type]) {
            ItemType.REFUELING -> R.drawable.ic_pro_consument_refueling
            ItemType.CLEANING -> R.drawable.ic_pro_consument_cleaning
            ItemType.RELOCATION -> R.drawable.ic_pro_consument_relocation
            ItemType.PARTNER -> R.drawable.ic_orlen_logo
        }

        val image = ContextCompat.getDrawable(context, icon)
        // If the drawable lookup returns null, the previous icon stays.
        image?.let { binding.icon.setImageDrawable(it) }
    }

    fun setItemEnabled(enabled: Boolean) {
        setupEnabled(enabled)
    }

    /**
     * Disabling hides the button and sets the row to 20% opacity; the view's own enabled flag is
     * left unchanged.
     */
    private fun setupEnabled(isEnabled: Boolean) = binding.apply {
        button.visibility = if (isEnabled) View.VISIBLE else View.GONE
        root.alpha = if (isEnabled) 1f else 0.2f
    }

    fun setDescription(description: String?) {
        // Any non-null text shows the subtitle; null hides it.
        description?.let {
            binding.subtitle.show()
            binding.subtitle.text = it
        } ?: binding.subtitle.hide()
    }

    fun setOnClick (callback: (() -> Unit)?) {
        // The listener is installed even for a null callback, so the button stays clickable and a
        // click then does nothing.
        binding.button.setOnClickListener {
            callback?.invoke()
        }
    }

    fun setBadgeLabel(label: String) {
        binding.button.setupLabel(label)
    }

    fun setButtonType(type: ButtonWithBadgeView.ButtonType) {
        // Passes the enum's ordinal, which ButtonWithBadgeView.setType maps back through values().
        binding.button.setType(
            type.ordinal
        )
    }

    /**
     * Placed after the binding property, so the binding is already inflated when the attributes
     * are applied.
     */
    init {
        setupAttributes(attrs)
    }

    /**
     * The order defines the integer attribute values: 0 is PARTNER, 1 REFUELING, 2 CLEANING and 3
     * RELOCATION.
     */
    enum class ItemType {
        PARTNER,
        REFUELING,
        CLEANING,
        RELOCATION
    }

    companion object {
        const val NO_TYPE = 0
    }
}
