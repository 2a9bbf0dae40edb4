package app.carsharing.support

import androidx.activity.result.ActivityResultCallback

internal class PermissionsResultHandler(
    private val onGranted: () -> Unit,
    private val onDenied: (Map<String, Boolean>) -> Unit
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // A single false denies the whole request. An empty map (an interrupted request) grants nothing.
        if (result.isEmpty() || result.values.any { !it }) {
            onDenied(result)
        } else {
            onGranted()
        }
    }
}
