/*
 * Callback types: one for success with no value, one taking a Failure.
 */
package app.companyemail

import app.errormap.Failure

typealias CompanyEmailCallback = () -> Unit

typealias CompanyEmailErrorCallback = (Failure) -> Unit
