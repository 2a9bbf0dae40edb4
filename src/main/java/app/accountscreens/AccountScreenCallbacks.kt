package app.accountscreens

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.account.User

typealias CardActivatedCallback = () -> Unit

/** Receives the user signed in with the credentials. */
typealias CredentialsCallback = (User) -> Unit

typealias ScreenErrorCallback = (Failure) -> Unit
