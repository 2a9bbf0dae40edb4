/*
 * Callback type taking the reported Failure and returning nothing.
 */
package app.privatestatus

import app.errormap.Failure

typealias OnPrivateStatusError = (Failure) -> Unit
