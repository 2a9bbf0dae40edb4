/*
 * Builds a labelled text field. The init block inflates view_input, finds five child views and
 * wraps them in a binding, then reads styled attributes through setupLabelTv and setupTextTv and
 * picks a base color resource and an optional typeface style. The base color tints the text,
 * label, password toggle and divider. setError turns the divider red and attaches a colored
 * message with an icon, and assigning text restores the base color and clears the error.
 * formatCardNumber edits an Editable in place, using groupsCount and the separatorCount field, and
 * SavedState carries the text across state save and restore.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import app.carsharing.support.getContextColor
import app.carsharing.support.hide
import app.carsharing.support.show
import app.ui.binding.InputViewBinding
import modes.InputMode
import pl.express.traficar.R
import ui.listeners.InputActionListener
import ui.listeners.InputViewTextWatcher

/**
 * Compound input made of a label, EditText, divider, icon and password toggle inflated from
 * view_input. Styled attributes are read by position in R.styleable.InputView, so the numeric
 * indices below must follow that array's order.
 */
class InputView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Assigned once in init, and only after all five children are found; if any child is missing,
     * construction throws NullPointerException naming that id.
     */
    val binding: InputViewBinding

    /**
     * Only the EditText is enabled or disabled; the label, divider and toggle keep their state.
     */
    fun setInputEnabled(isEnabled: Boolean) {
        binding.ivTextTv.isEnabled = isEnabled
    }

    /**
     * Resolved from colorResId on every read, so it reflects the mode picked in init: white by
     * default, black for InputMode.Default.
     */
    @get:ColorInt
    val color: Int get() = ContextCompat.getColor(context, colorResId)

    /**
     * Chosen from passwordMode at the moment setError runs, so toggling password mode later does
     * not change an icon already shown.
     */
    @DrawableRes
    private fun getErrorIcon() = when {
        passwordMode -> R.drawable.ic_priority_high_error
        else -> R.drawable.ic_priority_high
    }

    fun setDividerColor(@ColorInt color: Int) {
        binding.divider.setBackgroundColor(color)
    }

    /**
     * Index 9 is the label text and index 10 its color; when 10 is absent or unreadable, white is
     * used.
     */
    private fun setupLabelTv(attribs: TypedArray) {
        with(binding) {
            if (attribs.hasValue(9)) {
                ivLabelTv.text = attribs.getText(9)
            }
            if (attribs.hasValue(10)) {
                ivLabelTv.setTextColor(
                    attribs.getColor(
                        10,
                        getContextColor(R.color.colorWhite)
                    )
                )
            } else {
                ivLabelTv.setTextColor(getContextColor(R.color.colorWhite))
            }
        }
    }

    /**
     * Each attribute is applied only when present, so absent ones leave the EditText's layout
     * defaults alone.
     */
    private fun setupTextTv(attribs: TypedArray) {
        with(binding) {
            if (attribs.hasValue(8)) {
                ivTextTv.hint = attribs.getText(8)
            }
            if (attribs.hasValue(2)) {
                ivTextTv.setHintTextColor(
                    attribs.getColor(
                        2,
                        getContextColor(R.color.colorGrey)
                    )
                )
            }
            if (attribs.hasValue(4)) {
                // Only a positive length installs a filter; e.g. 16 gives LengthFilter(16), while
                // 0 or a missing value (-1) leaves input unlimited. The assignment replaces any
                // filters set earlier.
                val maxLength = attribs.getInt(4, -1)
                if (maxLength > 0) {
                    ivTextTv.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                }
            }
            if (attribs.hasValue(3)) {
                val lines = attribs.getInt(3, 1)
                ivTextTv.setLines(lines)
            }
            if (attribs.hasValue(6)) {
                val type = attribs.getInt(6, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                ivTextTv.inputType = type
            }
            if (attribs.hasValue(0)) {
                ivTextTv.isEnabled = attribs.getBoolean(0, true)
            }
            if (attribs.hasValue(5)) {
                val startDrawable = attribs.getDrawable(5)
                ivTextTv.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null)
            }
        }
    }

    fun requestInputFocus() {
        binding.ivTextTv.requestFocus()
    }

    /**
     * Does nothing unless typefaceStyle was set by attribute 1. Null or blank input (spaces count
     * as blank) resets to NORMAL. Otherwise the style is applied only when the text has exactly
     * one character or forceUpdate is true. For example, typing "a" applies it, but "ab" does not
     * reapply it.
     */
    fun updateTypeface(input: CharSequence?, forceUpdate: Boolean) {
        val style = typefaceStyle ?: return
        val text = input.takeUnless { it.isNullOrBlank() }
        if (text == null) {
            binding.ivTextTv.setTypeface(null, Typeface.NORMAL)
        } else if (text.length == 1 || forceUpdate) {
            binding.ivTextTv.setTypeface(null, style)
        }
    }

    /**
     * The toggle's selected state mirrors visibility, and the toggle click handler in init reads
     * it back to flip the mode.
     */
    fun setPasswordVisible(isVisible: Boolean) {
        with(binding) {
            ivTogglePasswordIv.isSelected = isVisible
            if (isVisible) {
                ivTextTv.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                // Switching inputType to a password variation can replace the EditText's typeface,
                // so the current one is saved here and put back afterwards.
                val typeFace = ivTextTv.typeface
                ivTextTv.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                ivTextTv.typeface = typeFace
            }
            // Puts the cursor at the end after the inputType change.
            ivTextTv.setSelection(ivTextTv.length())
        }
    }

    /**
     * Declared above the init block, like the fields below. Kotlin runs initializers in textual
     * order, so these defaults are set before init and the values init derives from attributes are
     * not overwritten.
     */
    private var passwordMode: Boolean = false

    @ColorRes
    private var colorResId: Int = R.color.colorWhite
    /**
     * Null means updateTypeface never changes the typeface; set from attribute index 1.
     */
    private var typefaceStyle: Int? = null
    var inputListener: InputListener? = null
    var cardNumberListener: CardNumberListener? = null
    var dateListener: DateListener? = null

    /**
     * When null, formatCardNumber inserts a separator at every group boundary without limit;
     * otherwise at most groupsCount - 1 separators are added.
     */
    var groupsCount: Int? = null
    /**
     * Counts separators in the text; formatCardNumber recounts it on each call and decrements it
     * when a trailing one is removed.
     */
    private var separatorCount = 0

    var hint: String?
        get() = binding.ivTextTv.hint?.toString()
        set(value) {
            binding.ivTextTv.hint = value
        }

    var labelText: String?
        get() = binding.ivLabelTv.text.toString()
        set(value) {
            binding.ivLabelTv.text = value
        }

    /**
     * The getter returns the Editable's string, so empty input reads as "" rather than null.
     */
    var text: String?
        get() = binding.ivTextTv.text.toString()
        set(value) {
            // Resets what setError changed: the divider goes back to the base color and both the
            // error message and icon are removed before the new text is set.
            setDividerColor(color)
            with(binding) {
                ivTextTv.setError(null, null)
                ivTextTv.setText(value)
            }
            // forceUpdate is true, so a programmatic value of any length gets the styled typeface,
            // not only single characters.
            updateTypeface(value, true)
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // The text is restored through the property setter, which also clears any error and
            // resets the divider.
            text = state.inputText
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(text, super.onSaveInstanceState())
    }

    /**
     * This and setOnImeClick set the same editor-action listener on the EditText, so whichever is
     * called last wins.
     */
    fun setAfterDoneListener(action: () -> Unit) {
        binding.ivTextTv.setOnEditorActionListener(InputActionListener(action))
    }

    /**
     * Renamed for the JVM because the cardNumberListener property already generates
     * setCardNumberListener with the same signature; Java callers use attachCardNumberListener.
     * The same applies to attachDateListener below.
     */
    @JvmName("attachCardNumberListener")
    fun setCardNumberListener(listener: CardNumberListener) {
        cardNumberListener = listener
    }

    @JvmName("attachDateListener")
    fun setDateListener(listener: DateListener) {
        dateListener = listener
    }

    fun setListener(listener: InputListener) {
        inputListener = listener
    }

    fun setError(error: String) {
        // EditText.setError with a drawable needs the bounds already set, hence the intrinsic-size
        // bounds on the next line.
        val errorDrawable = ResourcesCompat.getDrawable(resources, getErrorIcon(), null)
        errorDrawable?.setBounds(0, 0, errorDrawable.intrinsicWidth, errorDrawable.intrinsicHeight)
        setDividerColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
        // The span covers the whole message, from 0 to error.length.
        val spannableStringBuilder = SpannableStringBuilder(error).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.error_message)), 0, error.length, 0)
        }
        binding.ivTextTv.setError(spannableStringBuilder, errorDrawable)
    }

    /**
     * Forwards to the inner EditText, so focus events reflect the text field rather than this
     * layout.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener) {
        binding.ivTextTv.onFocusChangeListener = listener
    }

    fun setOnImeClick(listener: TextView.OnEditorActionListener) {
        binding.ivTextTv.setOnEditorActionListener(listener)
    }

    /**
     * Enabling shows the toggle and starts with the text masked. Disabling only hides the toggle
     * and leaves inputType as it is. The flag also selects the error icon.
     */
    fun setPasswordModeEnabled(isEnabled: Boolean) {
        passwordMode = isEnabled
        with(binding) {
            if (isEnabled) {
                ivTogglePasswordIv.show()
                setPasswordVisible(false)
            } else {
                ivTogglePasswordIv.hide()
            }
        }
    }

    /**
     * separatorPlace is the group size, so a full group plus its separator is separatorPlace + 1
     * characters. With separatorPlace 4 and ' ', typing a fifth digit gives "12345", length 5 ≡ 0
     * mod 5 with a digit last, so it becomes "1234 5". Deleting back to "1234 " removes the
     * trailing space, giving "1234". With groupsCount 4, at most three separators are inserted.
     * With isDate and groups set, insertion happens only at lengths 3 or 6: "123" becomes "12/3"
     * and "12/345" becomes "12/34/5".
     */
    fun formatCardNumber(
        editable: Editable,
        separator: Char,
        separatorPlace: Int,
        isDate: Boolean
    ): String {
        // Recounted from the current text on each call, so the value never carries over between
        // edits.
        separatorCount = editable.count { it == separator }
        // remove a trailing separator
        if (editable.isNotEmpty() && editable.length % (separatorPlace + 1) == 0 && separator == editable[editable.lastIndex]) {
            separatorCount--
            editable.delete(editable.lastIndex, editable.length)
        }
        // insert a separator before the last digit
        if (editable.isNotEmpty() && editable.length % (separatorPlace + 1) == 0 && editable[editable.lastIndex].isDigit()) {
            val groups = groupsCount
            if (groups != null) {
                if (groups - 1 > separatorCount) {
                    separatorCount++
                    if (isDate && (editable.length == 3 || editable.length == 6)) {
                        editable.insert(editable.lastIndex, separator.toString())
                    } else if (!isDate) {
                        editable.insert(editable.lastIndex, separator.toString())
                    }
                }
            } else {
                // Without groupsCount there is no cap, and isDate is not consulted.
                editable.insert(editable.lastIndex, separator.toString())
            }
        }
        return editable.toString()
    }

    /**
     * writeToParcel writes the super state first and then the text, and the Parcel constructor
     * reads them back in that same order; the two must stay aligned.
     */
    class SavedState : BaseSavedState {
        val inputText: String?

        constructor(inputText: String?, superState: Parcelable?) : super(superState) {
            this.inputText = inputText
        }

        constructor(superState: Parcel) : super(superState) {
            this.inputText = superState.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(this.inputText)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = Array(size) { null }
            }
        }
    }

    fun interface DateListener {
        fun onDateChanged(input: String)
    }

    fun interface InputListener {
        fun onInputChanged(input: String)
    }

    fun interface CardNumberListener {
        fun onCardNumberChanged(cardNumber: String)
    }

    companion object {
        /**
         * Fallback for the mode and typeface indices. For the mode it is an index into
         * InputMode.values(), so its meaning follows that enum's declaration order.
         */
        private const val DEFAULT_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_input, this)
        val divider = ViewBindings.findChildViewById<View>(this, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider))
        val ivIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        val ivLabelTv = ViewBindings.findChildViewById<TextView>(this, R.id.ivLabelTv)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivLabelTv))
        val ivTextTv = ViewBindings.findChildViewById<EditText>(this, R.id.ivTextTv)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivTextTv))
        val ivTogglePasswordIv = ViewBindings.findChildViewById<ImageView>(this, R.id.ivTogglePasswordIv)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivTogglePasswordIv))
        binding = InputViewBinding(
            this,
            divider,
            ivIcon,
            ivLabelTv,
            ivTextTv,
            ivTogglePasswordIv
        )
        attrs?.let { attributeSet ->
            val attribs = context.obtainStyledAttributes(attributeSet, R.styleable.InputView)
            with(binding) {
                setupLabelTv(attribs)
                setupTextTv(attribs)
                if (attribs.hasValue(7)) {
                    // The stored integer is used as an ordinal; a value outside the enum's range
                    // throws ArrayIndexOutOfBoundsException. The when below has no else branch.
                    val inputMode = InputMode.values()[attribs.getInteger(7, DEFAULT_VALUE)]
                    colorResId = when (inputMode) {
                        InputMode.Contrast -> R.color.colorWhite
                        InputMode.Default -> R.color.colorBlack
                    }
                }
                if (attribs.hasValue(1)) {
                    val style = attribs.getInt(1, DEFAULT_VALUE)
                    typefaceStyle = style
                }
            }
            // Recycled only after every attribute, including those read in the setup methods, has
            // been read.
            attribs.recycle()
        }
        // Read after the attributes are processed, so the chosen mode's color is what gets applied
        // to the text, label, toggle tint and divider.
        val color = this.color
        binding.ivTextTv.setTextColor(color)
        binding.ivLabelTv.setTextColor(color)
        binding.ivTogglePasswordIv.imageTintList = ColorStateList.valueOf(color)
        setDividerColor(color)
        binding.ivTogglePasswordIv.setOnClickListener { setPasswordVisible(!binding.ivTogglePasswordIv.isSelected) }
        // The watcher receives this view, so it can reach the listeners and the formatting and
        // typeface methods.
        binding.ivTextTv.addTextChangedListener(InputViewTextWatcher(this))
    }
}
