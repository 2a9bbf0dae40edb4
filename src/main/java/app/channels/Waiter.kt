/*
 * Base for objects resumed through resumeWith; toString shows the class name and hex address.
 */
package app.channels

import app.coroutines.CarRentalEvent

abstract class Waiter {
    abstract fun resumeWith(value: Any?): Any?

    final override fun toString(): String =
        "${this.javaClass.simpleName}@${CarRentalEvent.hexAddress(this)}"
}
