package geometry

import org.opencv.core.Point
import kotlin.math.abs

/** A document's outline: four corners, top left, top right, bottom right, bottom left. */
class Tetragon private constructor(val corners: List<Point>) {

    /** The area inside the corners (the shoelace formula). */
    fun area(): Double = abs(corners.indices.sumOf {
        val a = corners[it]
        val b = corners[(it + 1) % 4]
        a.x * b.y - b.x * a.y
    }) / 2

    companion object {
        /** No outline: the frame shows no document. */
        val NONE = Tetragon(emptyList())

        /** The tetragon of four [points] in any order. */
        fun of(points: List<Point>): Tetragon {
            val topLeft = points.minBy { it.x + it.y }
            val bottomRight = points.maxBy { it.x + it.y }
            val topRight = points.minBy { it.y - it.x }
            val bottomLeft = points.maxBy { it.y - it.x }
            return Tetragon(listOf(topLeft, topRight, bottomRight, bottomLeft))
        }
    }
}
