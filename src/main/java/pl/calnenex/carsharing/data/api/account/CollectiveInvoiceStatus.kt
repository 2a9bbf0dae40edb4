/*
 * Holds two collective-invoice flags that Gson reads from the renamed JSON keys; a missing key
 * leaves its flag false.
 */
package pl.calnenex.carsharing.data.api.account

import com.google.gson.annotations.SerializedName

data class CollectiveInvoiceStatus(
    @SerializedName("isBulkSettlementExist")
    val isCollectiveInvoiceEnabled: Boolean = false,
    @SerializedName("isBusinessBulkAvailable")
    val isCollectiveInvoiceAvailableToUser: Boolean = false
)
