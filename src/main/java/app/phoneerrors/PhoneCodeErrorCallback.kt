/*
 * Callback type that receives a Failure and returns nothing.
 */
package app.phoneerrors

import app.errormap.Failure

typealias PhoneCodeErrorCallback = (Failure) -> Unit
