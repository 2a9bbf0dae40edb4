/*
 * Holds a user's identity, driving licence, residence card, address and phone details in mutable,
 * nullable fields, defaulting country and licence country to "PL". Gson serialization uses the
 * property names as JSON keys, except for the four fields annotated with SerializedName.
 */
package pl.calnenex.carsharing.data.common.account

import com.google.gson.annotations.SerializedName

/**
 * The four annotated properties can be renamed without changing the JSON, but editing an
 * annotation's value changes the JSON key.
 */
data class UserDataModel(
        var country: String = "PL",

        var pesel: String? = null,

        var birthDate: String? = null,

        var idNo: String? = null,

        var idExpirationDate: String? = null,

        var licenseSeries: String? = null,

        var licenseNo: String? = null,

        var licenseCountry: String = "PL",

        @SerializedName("drivingLicensePhoto")
        var drivingLicenseBase64: String? = null,

        @SerializedName("frontPhotoId")
        var residenceCardFrontId: String? = null,

        @SerializedName("backPhotoId")
        var residenceCardBackId: String? = null,

        @SerializedName("pdfFileId")
        var residenceCardFileId: String? = null,

        var street: String? = null,

        var streetNo: String? = null,

        var flatNo: String? = null,

        var city: String? = null,

        var postCode: String? = null,

        var phoneNo: String? = null
)
