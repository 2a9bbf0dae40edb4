/*
 * Distinguishes two account types: a normal user and a company user.
 */
package pl.calnenex.carsharing.data.common.account

enum class AccountType {
    NORMAL_USER,
    COMPANY_USER
}
