/*
 * Describes one trip record that Gson reads from JSON, with each property bound to the JSON key of
 * the same name. The start and end timestamps go through LocalDateTimeAdapter instead of Gson's
 * default handling, so that adapter decides their text format. Passengers nest as a list of
 * Passenger objects.
 */
package pl.calnenex.carsharing.renveNo.module.data

import pl.calnenex.carsharing.renveNo.module.data.gsonAdapter.LocalDateTimeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Every property has a non-null Kotlin type, but Gson sets fields by reflection, so a missing JSON
 * key can still leave one null at runtime.
 */
data class MiviRix(
    @SerializedName("carId")
    val carId: Int,
    @SerializedName("carOrderNumber")
    val carOrderNumber: Int,
    @SerializedName("carRegNumber")
    val carRegNumber: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("endAddress")
    val endAddress: String,
    @SerializedName("endDate")
    @JsonAdapter(LocalDateTimeAdapter::class)
    val endDate: LocalDateTime,
    @SerializedName("endLat")
    val endLat: Double,
    @SerializedName("endLon")
    val endLon: Double,
    @SerializedName("id")
    val id: Long,
    @SerializedName("isOwner")
    val isOwner: Boolean,
    @SerializedName("isPassenger")
    val isPassenger: Boolean,
    @SerializedName("passengers")
    val passengers: List<Passenger>,
    @SerializedName("startAddress")
    val startAddress: String,
    @SerializedName("startDate")
    @JsonAdapter(LocalDateTimeAdapter::class)
    val startDate: LocalDateTime,
    @SerializedName("startLat")
    val startLat: Double,
    @SerializedName("startLon")
    val startLon: Double,
    @SerializedName("status")
    val status: String,
    @SerializedName("username")
    val username: String
)
