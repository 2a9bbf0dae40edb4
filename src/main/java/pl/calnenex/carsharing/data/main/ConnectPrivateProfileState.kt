/*
 * Holds a single email field with an empty default, so the state can be built without arguments.
 */
package pl.calnenex.carsharing.data.main

data class ConnectPrivateProfileState(
    val email: String = ""
)
