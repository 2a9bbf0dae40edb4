package scanning

/** The user refused the document scanner the camera before: the screen closes instead of asking again. */
class CameraPermissionRationaleListener(private val callbacks: ScanActivityCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onCancel()
}
