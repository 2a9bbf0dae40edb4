package registration2

import app.errormap.Failure

/** Called once the account was registered. */
typealias RegistrationCallback = () -> Unit

/** Called with the failure of a registration. */
typealias ResultCallback = (Failure) -> Unit

/** Called once the registration with a profile connection went through. */
typealias ProgressCallback = () -> Unit
