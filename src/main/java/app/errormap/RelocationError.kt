/*
 * Sealed Failure family of five relocation singletons, covering wrong status, exceeded limit,
 * invalid date, invalid night date and failure to add.
 */
package app.errormap

sealed class RelocationError: Failure() {

    object WrongRelocationStatus: RelocationError()

    object RelocationLimitExceeded: RelocationError()

    object InvalidRelocationDate: RelocationError()

    object InvalidNightRelocationDate: RelocationError()

    object CannotAddRelocation: RelocationError()
}
