/*
 * Holds an error payload read with Gson: a required message and code, optional display text,
 * window and severity types, and mobility points.
 */
package pl.calnenex.carsharing.data.api.errors

import com.google.gson.annotations.SerializedName
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.common.WindowType

/**
 * JSON key mobilityPointDto fills mobilityPoints; every other key matches its property name.
 */
data class ErrorBody (
    val message: String,
    val errorCode: String,
    val referenceEmail: String?,
    val title: String?,
    val description: String?,
    val windowType: WindowType?,
    val type: ErrorType?,
    val isCustomized: Boolean?,
    @SerializedName("mobilityPointDto")
    val mobilityPoints: MobilityPoints?
)
