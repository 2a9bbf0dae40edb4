/*
 * Wraps the list of shapes that the shape endpoint returns.
 */
package pl.calnenex.carsharing.util.api.appConfig

data class ShapeData(
    val shapes: List<Shape>
)
