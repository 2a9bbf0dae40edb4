/*
 * Holds a user's account contexts and subject id; subjectId defaults to 0 and contexts may be
 * null.
 */
package pl.calnenex.carsharing.data.api.account

data class UserContexts(val contexts: List<AccountContext>?, val subjectId: Int? = 0)
