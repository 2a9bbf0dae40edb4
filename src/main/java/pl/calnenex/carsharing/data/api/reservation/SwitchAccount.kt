/*
 * Lists the five outcomes that a switch-account validation can report.
 */
package pl.calnenex.carsharing.data.api.reservation

enum class SwitchAccount {
    USER_DATA_COMPLETED, USER_NOT_CONNECTED, USER_DATA_NOT_COMPLETED, CAR_IGNITION_ON, NOT_PERMITTED
}
