/*
 * Routes a single permission result: true calls onGranted, false calls onDenied, and exactly one
 * of them runs.
 */
package app.carsharing.support

import androidx.activity.result.ActivityResultCallback

internal class PermissionGrantListener(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            onGranted()
        } else {
            onDenied()
        }
    }
}
