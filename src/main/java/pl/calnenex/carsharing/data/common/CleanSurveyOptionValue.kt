/*
 * Lists the three cleanliness answers in a fixed order.
 */
package pl.calnenex.carsharing.data.common

enum class CleanSurveyOptionValue{
    CLEAN,
    TOLERABLE,
    VERY_DIRTY;

    companion object{
        fun getEnum(value: Int): CleanSurveyOptionValue {
            // Picks by declaration order, so 0 gives CLEAN and 2 gives VERY_DIRTY; any other value
            // throws ArrayIndexOutOfBoundsException.
            return values()[value]
        }
    }
}
