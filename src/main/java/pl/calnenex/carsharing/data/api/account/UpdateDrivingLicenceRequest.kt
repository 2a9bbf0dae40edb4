/*
 * Holds one optional licence photo string, null unless given, without data-class equality.
 */
package pl.calnenex.carsharing.data.api.account

class UpdateDrivingLicenceRequest(
    val drivingLicensePhoto: String? = null
)
