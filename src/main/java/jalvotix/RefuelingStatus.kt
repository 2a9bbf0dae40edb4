package jalvotix

/**
 * Why refuelling can't start right now, as RefuelingStatusHandler reads it from the failure of the
 * refuelling check; the map shows the matching notice.
 */
enum class RefuelingStatus {
    NOT_REQUIRED_REFUELING,
    FAILED_PRE_AUTH,
    PROCESSING_PRE_AUTH,
    OTHER
}
