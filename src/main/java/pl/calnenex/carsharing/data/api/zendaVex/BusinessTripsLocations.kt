/*
 * Wraps business trip locations, which Gson maps from the JSON "carGroups" field.
 */
package pl.calnenex.carsharing.data.api.zendaVex

import com.google.gson.annotations.SerializedName

data class BusinessTripsLocations(
    @SerializedName("carGroups")
    val businessTripLocations: List<BusinessTripLocation>
)
