package detection

import geometry.Tetragon
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Finds a document's outline in a picture with OpenCV: the largest four-cornered convex contour
 * of the picture's edges, and tells the hint it earns from its size, angle and steadiness.
 */
object TetragonDetector {

    /** Smallest and largest share of the frame's area a well-placed document covers. */
    private const val MIN_AREA = 0.15
    private const val MAX_AREA = 0.85

    /** Largest departure of a corner from a right angle, in degrees. */
    private const val MAX_CORNER_SKEW = 12.0

    /** Largest turn of the document's long side away from the frame's long side, in degrees. */
    private const val MAX_TURN = 15.0

    /** Largest shift of a corner between two frames, as a share of the frame's diagonal. */
    private const val MAX_SHIFT = 0.02

    /** The document's outline in [rgba] (a CV_8UC4 picture), or null when it shows none. */
    fun detect(rgba: Mat): Tetragon? {
        val gray = Mat()
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY)
        Imgproc.GaussianBlur(gray, gray, Size(5.0, 5.0), 0.0)
        val edges = Mat()
        Imgproc.Canny(gray, edges, 50.0, 150.0)
        gray.release()
        val kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(3.0, 3.0))
        Imgproc.dilate(edges, edges, kernel)
        kernel.release()
        val contours = ArrayList<MatOfPoint>()
        val hierarchy = Mat()
        Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE)
        hierarchy.release()
        edges.release()
        val minArea = rgba.width() * rgba.height() * 0.02
        val corners = contours.sortedByDescending { Imgproc.contourArea(it) }
            .asSequence()
            .takeWhile { Imgproc.contourArea(it) >= minArea }
            .mapNotNull { contour ->
                val curve = MatOfPoint2f(*contour.toArray())
                val approx = MatOfPoint2f()
                Imgproc.approxPolyDP(curve, approx, Imgproc.arcLength(curve, true) * 0.02, true)
                curve.release()
                val points = approx.toArray()
                approx.release()
                points.takeIf {
                    it.size == 4 && MatOfPoint(*it).let { m -> Imgproc.isContourConvex(m).also { m.release() } }
                }
            }
            .firstOrNull()
        contours.forEach { it.release() }
        return corners?.let { Tetragon.of(it.toList()) }
    }

    /**
     * The hint for [tetragon] found in a frame of [width] x [height] pixels, [previous] being the
     * outline found in the frame before.
     */
    fun hint(tetragon: Tetragon?, previous: Tetragon?, width: Int, height: Int): ScanHint {
        if (tetragon == null) return ScanHint.START_FIND_DOCUMENT
        val share = tetragon.area() / (width.toDouble() * height)
        if (share > MAX_AREA) return ScanHint.START_MOVE_AWAY
        if (share < MIN_AREA) return ScanHint.START_MOVE_CLOSER
        if (turn(tetragon, width >= height) > MAX_TURN) return ScanHint.START_ROTATE
        if (tetragon.corners.indices.any { abs(cornerAngle(tetragon, it) - 90.0) > MAX_CORNER_SKEW }) {
            return ScanHint.START_ADJUST_ANGLE
        }
        val diagonal = hypot(width.toDouble(), height.toDouble())
        val steady = previous != null && tetragon.corners.indices.all {
            distance(tetragon.corners[it], previous.corners[it]) <= diagonal * MAX_SHIFT
        }
        return if (steady) ScanHint.START_HOLD_STILL else ScanHint.STOP
    }

    /** Degrees between the document's long side and the frame's long side (landscape when [wide]). */
    private fun turn(tetragon: Tetragon, wide: Boolean): Double {
        val (a, b, c) = tetragon.corners
        val top = if (distance(a, b) >= distance(b, c)) Point(b.x - a.x, b.y - a.y) else Point(c.x - b.x, c.y - b.y)
        val degrees = Math.toDegrees(atan2(abs(top.y), abs(top.x)))
        return if (wide) degrees else 90.0 - degrees
    }

    /** The inner angle at corner [index], in degrees. */
    private fun cornerAngle(tetragon: Tetragon, index: Int): Double {
        val corner = tetragon.corners[index]
        val before = tetragon.corners[(index + 3) % 4]
        val after = tetragon.corners[(index + 1) % 4]
        val ux = before.x - corner.x
        val uy = before.y - corner.y
        val vx = after.x - corner.x
        val vy = after.y - corner.y
        val cos = (ux * vx + uy * vy) / (hypot(ux, uy) * hypot(vx, vy))
        return Math.toDegrees(acos(cos.coerceIn(-1.0, 1.0)))
    }

    private fun distance(a: Point, b: Point) = hypot(a.x - b.x, a.y - b.y)

    /**
     * The part of [rgba] inside [tetragon], straightened to a rectangle by a perspective warp, its
     * sides as long as the outline's longer opposite sides.
     */
    fun straighten(rgba: Mat, tetragon: Tetragon): Mat {
        val (tl, tr, br, bl) = tetragon.corners
        val width = maxOf(distance(tl, tr), distance(bl, br))
        val height = maxOf(distance(tl, bl), distance(tr, br))
        val source = MatOfPoint2f(tl, tr, br, bl)
        val target = MatOfPoint2f(Point(0.0, 0.0), Point(width - 1, 0.0), Point(width - 1, height - 1), Point(0.0, height - 1))
        val warped = Mat(height.toInt(), width.toInt(), CvType.CV_8UC4)
        Imgproc.warpPerspective(rgba, warped, Imgproc.getPerspectiveTransform(source, target), warped.size())
        return warped
    }

    /** [rgba] turned clockwise by [degrees] (a multiple of 90). */
    fun rotate(rgba: Mat, degrees: Int): Mat = when (Math.floorMod(degrees, 360)) {
        90 -> Mat().also { Core.rotate(rgba, it, Core.ROTATE_90_CLOCKWISE) }
        180 -> Mat().also { Core.rotate(rgba, it, Core.ROTATE_180) }
        270 -> Mat().also { Core.rotate(rgba, it, Core.ROTATE_90_COUNTERCLOCKWISE) }
        else -> rgba
    }
}
