/*
 * Holds a user's account status flags, alongside the user's details, with helpers that read names
 * from those details.
 */
package pl.calnenex.carsharing.data.api.account

import com.google.gson.annotations.SerializedName

/**
 * The flags default to false and the relocation and tab fields to null when a Kotlin caller omits
 * them; the last two are non-nullable.
 */
data class UserState(
    val accountCompleted: Boolean? = false,
    val arrivalDeclarationExists: Boolean? = false,
    val carAvailable: Boolean? = false,
    val customZoneRequired: Boolean? = false,
    val hasRental: Boolean? = false,
    val hasReservation: Boolean? = false,
    val hubEnabled: Boolean? = false,
    val notEvaluatedReservationExists: Boolean? = false,
    @SerializedName(value = "notReadedNewnessExists")
    val notReadNewnessExists: Boolean? = false,
    val prosumerProgramMember: Boolean? = false,
    val radarExists: Boolean? = false,
    val scooterZoneAvailable: Boolean? = false,
    val userDetails: UserDetails,
    val upcomingVehicleRelocation: Int? = null,
    val ixleraTab: TraficarEvent?=null,
    val privateProfileConnected: Boolean = false,
    val profileSwitchEnabled: Boolean = false
) {
    /**
     * Joins the first and last name with a single space.
     */
    fun getFullName() = userDetails.firstName + " " + userDetails.lastName

    /**
     * Returns an empty string when the first name is null.
     */
    fun getName() = userDetails.firstName ?: ""
}
