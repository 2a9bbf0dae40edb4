/*
 * Wraps one Invoice, which Gson maps to and from the JSON key invoice.
 */
package pl.calnenex.carsharing.data.api.invoice

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.calnenex.carsharing.data.api.registration.Invoice

data class InvoiceResponse(
    @SerializedName("invoice")
    val invoice: Invoice
) : Serializable
