/*
 * Holds a user's identity-document and driving-licence details as a mutable record for Gson, where
 * @SerializedName maps several properties to differently named JSON keys.
 */
package pl.calnenex.carsharing.data.common.account

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null except licenseCountry, which starts as "PL", so an instance can
 * be built with no arguments.
 */
data class UserDrivingData(
    var pesel: String? = null,
    var birthDate: String? = null,
    var idType: UserIdType? = null,
    var idNo: String? = null,
    var idExpirationDate: String? = null,

    var licenseNo: String? = null,
    var licenseCountry: String = "PL",
    var licenseSeries: String? = null,

    @SerializedName("drivingLicensePhoto")
    var drivingLicenseBase64: String? = null,

    @SerializedName("residenceCardImage")
    var residenceCardImageBase64: String? = null,

    @SerializedName("frontPhotoId")
    var residenceCardFrontId: String? = null,

    @SerializedName("backPhotoId")
    var residenceCardBackId: String? = null,

    @SerializedName("pdfFileId")
    var residenceCardFileId: String? = null
)
