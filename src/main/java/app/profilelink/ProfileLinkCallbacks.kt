/*
 * Success, Failure and loaded-User callback types, as plain function types.
 */
package app.profilelink

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.account.User

typealias LinkSuccessCallback = () -> Unit

typealias LinkErrorCallback = (Failure) -> Unit

typealias ProfileLoadedCallback = (User) -> Unit
