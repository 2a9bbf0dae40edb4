/*
 * Function types for login callbacks: three take no arguments and one takes a Failure.
 */
package app.login

import app.errormap.Failure

typealias HideProgressAction = () -> Unit

typealias LoginErrorCallback = (Failure) -> Unit

typealias NavigateToRegistrationLambda = () -> Unit

typealias WelcomeCallback = () -> Unit
