/*
 * Adapts a lambda into an activity result callback that forwards each result unchanged.
 */
package app.carsharing.support

import androidx.activity.result.ActivityResultCallback

internal class BackCallbackAdapter<O>(private val onBack: (O) -> Unit) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        onBack(result)
    }
}
