/*
 * Sealed Failure family with four singleton contract cases: unsigned, cancelled, limit and
 * expired.
 */
package app.errormap

sealed class ContractError: Failure() {

    object ContractUnsigned: ContractError()

    object ContractCancelled: ContractError()

    object ContractLimit: ContractError()

    object ContractExpired: ContractError()
}
