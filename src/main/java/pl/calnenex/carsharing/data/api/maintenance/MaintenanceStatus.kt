package pl.calnenex.carsharing.data.api.maintenance

/**
 * Declaration order fixes ordinal(): DONE is 0, ISSUE 1, PENDING 2.
 */
enum class MaintenanceStatus {
    DONE,
    ISSUE,
    PENDING
}
