/*
 * Gson-mapped verification result: a status plus transferUrl, token and authologicUrl, all
 * nullable vars, so keys absent from the JSON stay null.
 */
package pl.calnenex.carsharing.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VerificationState(
    @SerializedName("status")
    var status: VerificationStatus?,
    @SerializedName("transferUrl")
    var transferUrl: String?,
    @SerializedName("token")
    var token: String?,
    @SerializedName("authologicUrl")
    var authologicUrl: String?
) : Serializable
