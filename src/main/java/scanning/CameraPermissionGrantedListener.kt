package scanning

/** The user let the document scanner use the camera: it starts. */
class CameraPermissionGrantedListener(private val callbacks: ScanActivityCallbacks) : () -> Unit {
    override fun invoke() = callbacks.checkOpenCv()
}
