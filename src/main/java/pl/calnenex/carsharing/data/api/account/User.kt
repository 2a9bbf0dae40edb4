/*
 * A Gson-mapped data class holds the signed-in user's profile, address, identity documents,
 * payment card, status flags and account contexts. Email, names and account type pass straight to
 * ConnectedUser. Its getters derive display names, the business name and the active account type
 * by looking up the selected context in userAccountContext, and they turn nullable flags into
 * plain booleans.
 */
package pl.calnenex.carsharing.data.api.account

import pl.calnenex.carsharing.data.api.VerificationState
import pl.calnenex.carsharing.data.common.UserStatus
import pl.calnenex.carsharing.data.common.account.AccountType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches the annotation value, not the property name, so the key appRating fills
 * shouldShowAppRatingPopup and accountVerificationV3 fills accountVerification. Java serialization
 * of an instance also writes nested values such as connectedUsers and userAccountContext, so their
 * types must be serializable too. Gson does not run this constructor, so the talsaLor default
 * applies only to Kotlin calls.
 */
data class User (

        override var email: String,
        override var firstName: String,
        override var lastName: String,
        override var userType: AccountType?,
        @SerializedName("birthDate") var birthDate: String?,
        @SerializedName("street") var street: String?,
        @SerializedName("streetNo") var streetNo: String?,
        @SerializedName("flatNo") var flatNo: String?,
        @SerializedName("postCode") var postCode: String?,
        @SerializedName("city") var city: String?,
        @SerializedName("country") var country: String?,
        @SerializedName("phoneNo") var phoneNo: String?,
        @SerializedName("idType") var idType: String?,
        @SerializedName("pesel") var pesel: String?,
        @SerializedName("idNo") var idNo: String?,
        @SerializedName("idExpirationDate") var idExpirationDate: String?,
        @SerializedName("licenseNo") var licenseNo: String?,
        @SerializedName("licenseCountry") var licenseCountry: String?,
        @SerializedName("cardSuffix") var cardSuffix: String?,
        @SerializedName("cardExpirationDate") var cardExpirationDate: String?,
        @SerializedName("cardType") var cardType: String?,
        @SerializedName("userStatus") var userStatus: UserStatus?,
        @SerializedName("drivingLicesePhotoProvided") var drivingLicensePhotoProvided: Boolean?,
        @SerializedName("cardOwnerFirstName") var cardOwnerFirstName: String?,
        @SerializedName("cardOwnerLastName") var cardOwnerLastName: String?,
        @SerializedName("sessionToken") var sessionToken: String?,
        @SerializedName("appVersionStatus") var appVersionStatus: String?,
        @SerializedName("verificationStatus") var verificationStatus: VerificationState?,
        @SerializedName("appRating") var shouldShowAppRatingPopup: Boolean?,
        @SerializedName("talsaLor") var talsaLor: Double? = null,
        @SerializedName("connectedUsers") var connectedUsers: List<ConnectedUser>?,
        @SerializedName("driver") val isDriver: Boolean?,
        @SerializedName("accountVerificationV3") val accountVerification: AccountVerification?,
        @SerializedName("scooterDriver") val isScooterDriver: Boolean?,
        @SerializedName("marketingAgreement01") val marketingAgreement01: Boolean,
        @SerializedName("marketingAgreement02") val marketingAgreement02: Boolean,
        @SerializedName("marketingAgreement03") val marketingAgreement03: Boolean,
        @SerializedName("inProsumerProgram") val inProsumerProgram: Boolean,
        @SerializedName("userContext") val userAccountContext: UserAccounts,
        val businessTripEnabled: Boolean,
        val hubEnabled: Boolean) : ConnectedUser(email, firstName, lastName, userType), Serializable {

    // The names are joined with one space, so a firstName of "Jan" with an empty lastName gives
    // "Jan " with a trailing space.
    fun getFullName() = "$firstName $lastName"

    val name: String
        get() = firstName

    val getBusinessName: String
        get() {
            // The first context of type BUSINESS supplies the name, and the result is an empty
            // string when there is no such context or its name is null.
            return userAccountContext.accountContexts.find { it.accountType == SubjectType.BUSINESS }?.name.orEmpty()
        }

    val getCurrentAccountType: SubjectType
        get() =
            userAccountContext.accountContexts.find { it.accountId == userAccountContext.selectedSubjectId }
                    ?.accountType ?: SubjectType.PHYSICAL

    // Gives null when verificationStatus is null, and getVerificationUrl does the same.
    fun getVerificationToken() = verificationStatus?.token

    fun getVerificationUrl() = verificationStatus?.transferUrl

    // A null userStatus counts as inactive.
    fun isActiveUser() = userStatus == UserStatus.ACTIVE

    fun isBusinessTripEnabled() = businessTripEnabled

    fun isCompanyUser() = userType == AccountType.COMPANY_USER

    // A missing driver flag counts as false, and isScooterDriverUser treats a missing flag the
    // same way.
    fun isDriverUser() = isDriver ?: false

    fun isHubRentalEnabled(): Boolean {
        return hubEnabled
    }

    fun isScooterDriverUser() = isScooterDriver ?: false
}
