/*
 * Wraps a list of shape-grouped map items as a single response.
 */
package pl.calnenex.carsharing.data.api.map

data class ShapeMapItemResponse(
    val shapeMapItems: List<ShapeMapItem>,
)
