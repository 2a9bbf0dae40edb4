/*
 * Function types for a plain action and a handler that receives a Failure.
 */
package app.invoice2

import app.errormap.Failure

typealias ActionLambda = () -> Unit

typealias InvoiceErrorLambda = (Failure) -> Unit
