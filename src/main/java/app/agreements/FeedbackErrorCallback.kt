/*
 * Gives the name FeedbackErrorCallback to a function that takes a Failure.
 */
package app.agreements

import app.errormap.Failure

typealias FeedbackErrorCallback = (Failure) -> Unit
