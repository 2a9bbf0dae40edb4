package scanning

/** The document scanner's camera, as its presenter and the camera permission's answer work it. */
interface ScanActivityCallbacks {
    /** The camera permission is granted: starts the camera once OpenCV has loaded. */
    fun checkOpenCv()

    /** Takes the picture; [cutOff] cuts it to the part the screen showed instead of the document. */
    fun takePhoto(cutOff: Boolean)

    fun restartCamera()

    /** The camera can't be had: the screen closes. */
    fun onCancel()
}
