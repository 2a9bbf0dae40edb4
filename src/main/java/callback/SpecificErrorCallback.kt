package callback

import app.errormap.Failure

/** Called with the failure of a request the screen handles itself. */
typealias SpecificErrorCallback = (Failure) -> Unit
