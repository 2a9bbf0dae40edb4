/*
 * Describes a connected user with Gson-mapped email, names and an optional account type, and is
 * Serializable so it can cross Java serialization boundaries.
 */
package pl.calnenex.carsharing.data.api.account

import pl.calnenex.carsharing.data.common.account.AccountType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ConnectedUser(
    @SerializedName("email")
    open var email: String,
    @SerializedName("lastName")
    open var lastName: String,
    @SerializedName("firstName")
    open var firstName: String,
    @SerializedName("userType")
    open var userType: AccountType?
) : Serializable {
    /**
     * Joins the first character of each name, so Anna and Nowak give AN; an empty first or last
     * name makes the index access throw.
     */
    fun getInitials(): String {
        return "" + firstName[0] + lastName[0]
    }
}
