/*
 * A UserEvent subtype that carries the Failure it was created with.
 */
package app.callbacks

import app.errormap.Failure

class FailureEvent(val failure: Failure) : UserEvent()
