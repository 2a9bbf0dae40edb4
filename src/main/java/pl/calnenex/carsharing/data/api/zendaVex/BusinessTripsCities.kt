/*
 * Wraps business trip cities, which Gson maps from the JSON "filters" field.
 */
package pl.calnenex.carsharing.data.api.zendaVex

import com.google.gson.annotations.SerializedName

data class BusinessTripsCities(
    @SerializedName("filters")
    val cities: List<BusinessTripCity>
)
