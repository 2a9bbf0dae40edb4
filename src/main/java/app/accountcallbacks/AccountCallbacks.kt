/*
 * Function-type aliases: three take no arguments, and SignUpErrorCallback receives a Failure.
 */
package app.accountcallbacks

import app.errormap.Failure

typealias PhoneCodeSentCallback = () -> Unit

typealias PreferencesSavedCallback = () -> Unit

typealias SignUpSuccessCallback = () -> Unit

typealias SignUpErrorCallback = (Failure) -> Unit
