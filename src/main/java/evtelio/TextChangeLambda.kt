/*
 * Writes each new text into the local mutable state first, then passes it to the callback.
 */
package evtelio

import androidx.compose.runtime.MutableState

typealias TextChangeLambda = Function1<String, Unit>

fun TextChangeLambda(callback: (String) -> Unit, mutableString: MutableState<String>): TextChangeLambda = {
    mutableString.value = it
    callback(it)
}
