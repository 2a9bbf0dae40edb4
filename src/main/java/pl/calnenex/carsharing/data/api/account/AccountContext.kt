/*
 * Serializable account identity whose JSON keys subjectId and subjectType Gson maps onto accountId
 * and accountType.
 */
package pl.calnenex.carsharing.data.api.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountContext(
    val name: String,
    @SerializedName("subjectId")
    val accountId: Int,
    @SerializedName("subjectType")
    val accountType: SubjectType
) : Serializable
