/*
 * Sealed Failure subtype whose only case, AccountLocked, marks a locked account.
 */
package app.errormap

sealed class AccountState2: Failure() {
    object AccountLocked: AccountState2()
}
