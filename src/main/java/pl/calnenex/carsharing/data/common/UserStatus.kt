package pl.calnenex.carsharing.data.common

/**
 * Status of the user's account.
 * */
enum class UserStatus {
    /**
     * NOT_ACTIVE and BLOCKED are separate states and each needs its own handling.
     */
    ACTIVE, BLOCKED, NOT_ACTIVE
}
