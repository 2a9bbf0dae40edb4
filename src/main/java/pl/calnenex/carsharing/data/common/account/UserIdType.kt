/*
 * Identity document kinds used by the idType property of UserDrivingData.
 */
package pl.calnenex.carsharing.data.common.account

enum class UserIdType {
    ID_CARD,
    PASSPORT,
    UNKNOWN
}
