package app.carsharing.support

internal class PermissionsResultHandler<O : Any>(
    private val onGranted: () -> Unit,
    private val onDenied: (Map<String, Boolean>) -> Unit
) : d.a_2<Map<String, Boolean>> {
    override fun a(result: Map<String, Boolean>) {
        // A single false denies the whole request. An empty map counts as granted.
        if (result.values.any { !it }) {
            onDenied(result)
        } else {
            onGranted()
        }
    }
}
