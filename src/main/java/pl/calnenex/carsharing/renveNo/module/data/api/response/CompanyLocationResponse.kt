/*
 * Wraps a mutable SimpleLocation read from the JSON address field.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.response

import com.google.gson.annotations.SerializedName

class CompanyLocationResponse(
        @SerializedName("address") var address: SimpleLocation

)
