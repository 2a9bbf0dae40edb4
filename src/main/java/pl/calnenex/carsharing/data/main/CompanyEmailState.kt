/*
 * Holds a company email and a button flag that defaults to active.
 */
package pl.calnenex.carsharing.data.main

data class CompanyEmailState(
    val email: String,
    val isButtonActive: Boolean = true
)
