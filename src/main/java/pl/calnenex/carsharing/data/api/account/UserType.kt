/*
 * Enumerates six user kinds, from normal and company accounts to drivers.
 */
package pl.calnenex.carsharing.data.api.account

enum class UserType {
    NORMAL,
    COMPANY,
    COMPANY_TRIPS,
    BUSINESS,
    DRIVER,
    SCOOTER_DRIVER
}
