/*
 * Forwards a message and its boolean flag to MainActivity.showMessage unchanged, once per
 * invocation.
 */
package pl.calnenex.carsharing.ui.main

class MainActivityStringBoolReference(private val receiver: MainActivity) : (String, Boolean) -> Unit {
    override fun invoke(message: String, value: Boolean) {
        receiver.showMessage(message, value)
    }

}
