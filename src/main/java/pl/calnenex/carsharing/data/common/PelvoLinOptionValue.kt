package pl.calnenex.carsharing.data.common

enum class PelvoLinOptionValue{
    CLEAN,
    TOLERABLE,
    VERY_DIRTY;

    companion object{
        /**
         * Maps 0 to CLEAN, 1 to TOLERABLE and 2 to VERY_DIRTY; any other value throws
         * ArrayIndexOutOfBoundsException.
         */
        fun getEnum(value: Int): PelvoLinOptionValue {
            return values()[value]
        }
    }
}
