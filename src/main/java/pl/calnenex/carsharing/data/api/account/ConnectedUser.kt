package pl.calnenex.carsharing.data.api.account

import pl.calnenex.carsharing.data.common.account.AccountType
import com.google.gson.annotations.SerializedName

open class ConnectedUser(
    @SerializedName("email")
    var email: String,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("firstName")
    var firstName: String,
    @SerializedName("userType")
    var userType: AccountType?
) {
    fun getInitials(): String {
        // The leading "" makes this string concatenation, so "Ab" and "Cd" give "AC". An empty
        // name throws.
        return "" + firstName[0] + lastName[0]
    }
}
