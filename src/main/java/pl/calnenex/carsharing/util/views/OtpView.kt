/*
 * A numeric EditText that draws its own seven cells: each entered character is centered in a cell,
 * and every cell gets an underline. onSizeChanged splits the width into cells and sets the text
 * baseline, and onDraw lays characters and lines out from those values. Overridden
 * setOnClickListener only stores the listener, while init registers a DispatchClickListener on the
 * real view. setOnCompleteListener reports the text once its length reaches seven.
 */
package pl.calnenex.carsharing.util.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.cards.DispatchClickListener
import pl.express.traficar.R

class OtpView(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {
    /**
     * super.onDraw is not called, so the only visible content is what this method draws.
     */
    override fun onDraw(canvas: Canvas) {
        val bottom = height - paddingBottom
        val textLength = text?.length ?: 0
        val paint = paint
        paint.getTextWidths(text, 0, textLength, textWidths)
        var i = 0
        var textIndex = 0
        var x = 0
        while (i < digits) {
            if (textLength > textIndex) {
                canvas.drawText(
                    text.toString(), textIndex, textIndex + 1,
                    x + cellWidth / 2 - textWidths[0] / 2, baseLineY, paint
                )
                textIndex++
            }
            canvas.drawLine(
                x.toFloat(), bottom.toFloat(), x + cellWidth.toFloat(), bottom.toFloat(),
                if (i != textLength) filledPaint else emptyPaint
            )
            x += cellWidth + cellSpacing.toInt()
            i++
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Spacing between the seven cells is subtracted before dividing. For example, width 1000
        // px at density 2 gives spacing 16, so (1000 - 96) / 7 = 129 px per cell after truncation.
        // The baseline sits at 60% of the height.
        cellWidth = ((w - cellSpacing * (digits - 1)) / digits).toInt()
        baseLineY = (h * 0.6).toFloat()
    }

    private val digits = 7
    var clickListener: OnClickListener? = null
    private var cellWidth = 0
    /**
     * Given in dp and multiplied by density in init; this initializer sits above init, so it is
     * already 8 when that multiplication runs.
     */
    private var cellSpacing = 8f
    private var baseLineY = 10f
    private val filledPaint: Paint
    private val emptyPaint: Paint
    private val textWidths = FloatArray(digits)

    /**
     * Overridden to store only; the click registered on the view itself stays the
     * DispatchClickListener set in init.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setOnCompleteListener(listener: (String) -> Unit) {
        addTextChangedListener(
            object: TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Fires on every change that leaves exactly seven characters, so editing
                    // within a full code reports again.
                    if (editable?.length == digits) {
                        listener(editable.toString())
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            }
        )
    }

    init {
        val lineThickness = context.resources.getDimensionPixelSize(R.dimen.refueling_pin_line_thickness).toFloat()
        // The copies take the EditText's own paint settings and add the line thickness and colors.
        filledPaint = Paint(paint).apply {
            strokeWidth = lineThickness
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        emptyPaint = Paint(paint).apply {
            strokeWidth = lineThickness
            color = ContextCompat.getColor(context, R.color.colorPrimaryLight)
        }
        val density = context.resources.displayMetrics.density
        // Removes the default EditText background, so only the drawn underlines remain.
        setBackgroundResource(0)
        cellSpacing *= density
        paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        // Uses super because this class's override would only store the listener.
        super.setOnClickListener(DispatchClickListener(this, 1))
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
