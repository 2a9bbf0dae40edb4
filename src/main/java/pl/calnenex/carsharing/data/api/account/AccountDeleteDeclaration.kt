/*
 * Account deletion declaration; Gson reads activeDeclaration into isDeclarationActive, and both
 * fields may be null.
 */
package pl.calnenex.carsharing.data.api.account

import com.google.gson.annotations.SerializedName

import java.time.LocalDateTime

data class AccountDeleteDeclaration(
    val userDeactivationDate: LocalDateTime?,
    @SerializedName("activeDeclaration")
    val isDeclarationActive: Boolean?
)
