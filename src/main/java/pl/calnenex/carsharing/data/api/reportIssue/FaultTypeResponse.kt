/*
 * Gson reads the fault type list from the "carFaultTypes" JSON key.
 */
package pl.calnenex.carsharing.data.api.reportIssue

import com.google.gson.annotations.SerializedName

class FaultTypeResponse(
    @SerializedName("carFaultTypes")
    val carFaultTypes: List<FaultTypeData>
)
