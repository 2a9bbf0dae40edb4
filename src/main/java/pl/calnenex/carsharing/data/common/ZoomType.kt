package pl.calnenex.carsharing.data.common

/**
 * Determines if location should be shown on map as a path or focused on one point
 * */
enum class ZoomType {
    /**
     * DEFAULT is the single-point focus case.
     */
    PATH, DEFAULT
}
