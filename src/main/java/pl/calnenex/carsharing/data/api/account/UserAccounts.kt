package pl.calnenex.carsharing.data.api.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Details about user's accounts.
 *
 * @param baseSubjectId id of default subject's account
 * @param selectedSubjectId id of active subject's account
 * @param accountContexts list of available accounts
 */
data class UserAccounts(
    val baseSubjectId: Int,
    @SerializedName("contexts") val accountContexts: List<AccountContext>,
    val selectedSubjectId: Int
) : Serializable

/**
 * Name of first company account.
 *
 * @return empty string if company account does not exist
 */
val UserAccounts.companyName: String
    get() = accountContexts.firstOrNull { it.accountType == SubjectType.BUSINESS }?.name ?: ""

/**
 * Name of first user account.
 *
 * @return empty string if user account does not exist
 */
val UserAccounts.userName: String
    get() = accountContexts.firstOrNull { it.accountType == SubjectType.PHYSICAL }?.name ?: ""

/**
 * Check if a company account exists.
 */
fun UserAccounts.isCompanyAccountCreated(): Boolean =
    accountContexts.any { it.accountType == SubjectType.BUSINESS }
