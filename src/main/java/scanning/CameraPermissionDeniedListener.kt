package scanning

/** The user refused the document scanner the camera: the screen closes. */
class CameraPermissionDeniedListener(private val callbacks: ScanActivityCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onCancel()
}
