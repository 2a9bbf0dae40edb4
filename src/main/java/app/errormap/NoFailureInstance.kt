/*
 * Marker meaning the error was already shown to the user; HttpFailureMapper then skips onFailure.
 */
package app.errormap

data object NoFailureInstance : Failure.NoFailure()
