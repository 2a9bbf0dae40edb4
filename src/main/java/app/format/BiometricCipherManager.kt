package app.format

import app.resources.MapViewState

/**
 * Holds what the biometric sign-in unlocks: the credential kept, encrypted, in the app's
 * preferences after a sign-in. [value] is null while none is kept, and the login screen then
 * offers no biometric sign-in.
 */
class BiometricCipherManager(private val config: MapViewState) {

    val value: String?
        get() = config.password
}
