/*
 * Reads message and errorCode from an error body, both declared as non-null Strings.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.response

import com.google.gson.annotations.SerializedName

class NetworkErrorResponse(
    @SerializedName("message") val message: String,
    @SerializedName("errorCode") val errorCode: String
)
