/*
 * Wraps a single non-null integer preparation time value.
 */
package pl.calnenex.carsharing.data.api.reservation

class PreparationTime(
    val preparationTime: Int,
)
