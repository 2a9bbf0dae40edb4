/*
 * First-step form state: an NIP-checked flag, an optional Invoice, and a mutable button-active
 * flag.
 */
package pl.calnenex.carsharing.data.main

import pl.calnenex.carsharing.data.api.registration.Invoice

data class CreateCompanyFirstStepItem(
    val wasNipChecked: Boolean = false,
    val invoice: Invoice? = null,
    var isButtonActive: Boolean = false
)
