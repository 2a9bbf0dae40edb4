package app.carsharing.support

internal class PermissionGrantListener(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit
) : d.a_2<Boolean> {
    /**
     * Each result triggers exactly one of the two callbacks.
     */
    override fun a(result: Boolean) {
        if (result) {
            onGranted()
        } else {
            onDenied()
        }
    }
}
