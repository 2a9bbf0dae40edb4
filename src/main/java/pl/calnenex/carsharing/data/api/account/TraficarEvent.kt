package pl.calnenex.carsharing.data.api.account

import com.google.gson.annotations.SerializedName

/**
 * Maps JSON key "ixleraTabEnabled"; callers must handle null, not just false.
 */
data class TraficarEvent(
    @SerializedName("ixleraTabEnabled") val isEventTabEnabled: Boolean? = false,
    val tabName: String? = null
)
