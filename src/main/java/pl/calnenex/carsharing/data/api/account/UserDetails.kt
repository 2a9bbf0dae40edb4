/*
 * Holds a user's contact and address fields together with their account contexts, status,
 * profiles, account type and device verification flag.
 */
package pl.calnenex.carsharing.data.api.account

import com.google.gson.annotations.SerializedName
import pl.calnenex.carsharing.data.common.UserStatus

/**
 * Only userContexts and userId have no defaults; the JSON key userType fills accountType, and most
 * string fields default to empty rather than null.
 */
data class UserDetails(
    val talsaLor: Double? = 0.0,
    val email: String? = "",
    val firstName: String? = null,
    val invitationCode: String? = null,
    val lastName: String? = "",
    val flatNo: String? = "",
    val street: String? = "",
    val streetNo: String? = "",
    val postCode: String? = "",
    val city: String? = "",
    val country: String? = "",
    val phoneNo: String? = "",
    val userContexts: UserContexts,
    val userId: Int,
    val userStatus: UserStatus? = UserStatus.ACTIVE,
    val userProfiles: List<UserProfile> = listOf(),
    @SerializedName("userType")
    val accountType: UserType? = UserType.NORMAL,
    val deviceVerified: Boolean? = false
)
