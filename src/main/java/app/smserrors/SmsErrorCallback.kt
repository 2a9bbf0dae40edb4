/*
 * Function type that receives a Failure and returns nothing.
 */
package app.smserrors

import app.errormap.Failure

typealias SmsErrorCallback = (Failure) -> Unit
