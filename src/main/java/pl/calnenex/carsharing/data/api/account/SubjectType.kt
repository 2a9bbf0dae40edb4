package pl.calnenex.carsharing.data.api.account

/**
 * Enumerates three subject types: company, physical and business.
 */
enum class SubjectType {
    COMPANY,
    PHYSICAL,
    BUSINESS
}
