/*
 * Gson maps the JSON key userType onto an AccountType value.
 */
package pl.calnenex.carsharing.data.api.login

import com.google.gson.annotations.SerializedName

import pl.calnenex.carsharing.data.common.account.AccountType

class MigrateResponse (
    @SerializedName("userType")
    val userType: AccountType
)
