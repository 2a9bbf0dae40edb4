/*
 * Keeps the latest corner map and redraws on each update. onDraw strokes a closed path through
 * corners 0 to 3 in key order, and only when all four corners are present.
 */
package pl.calnenex.carsharing.util.views.tetragonView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import pl.express.traficar.R

/** Draws a document's outline over the camera's picture: its four corners (keys 0 to 3) joined. */
class TetragonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The map starts empty, so nothing is drawn before the first call to setPoints.
     */
    private var points: Map<Int, PointF> = emptyMap()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 3 dp in pixels; for example, at density 2.0 it is 6 px.
        strokeWidth = 3 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.scan_ok)
    }

    fun setPoints(points: HashMap<Int, PointF>) {
        // The map is copied, so later changes to the caller's map do not alter what is drawn.
        this.points = HashMap(points)
        invalidate()
    }

    /** Whether the view holds an outline: all four corners. */
    fun isTetragonDetected(): Boolean = (0..3).all { points.containsKey(it) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Keys outside 0..3 are ignored. If any corner is missing, drawing is skipped, so getValue
        // below cannot throw.
        if (!isTetragonDetected()) return
        val path = Path()
        (0..3).map { points.getValue(it) }.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
        // close() joins corner 3 back to corner 0.
        path.close()
        canvas.drawPath(path, paint)
    }
}
