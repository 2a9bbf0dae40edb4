package pl.calnenex.carsharing.data.api.path

/**
 * Both fields are non-null types with no defaults.
 */
data class Info(
    val copyrights: List<String>,
    val took: Int
)
