package pl.calnenex.carsharing.data.api.maintenance

/**
 * Declaration order fixes ordinal(): DONE is 0, ISSUE is 1, PENDING is 2.
 */
enum class MaintenanceStatus {
    DONE,
    ISSUE,
    PENDING
}
