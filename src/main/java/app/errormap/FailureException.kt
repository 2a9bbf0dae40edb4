/*
 * Wraps a chosen Failure in an exception; HttpFailureMapper unwraps it unchanged.
 */
package app.errormap

class FailureException(val failure: Failure) : java.lang.Exception()
