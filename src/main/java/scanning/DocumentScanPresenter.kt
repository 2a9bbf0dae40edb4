package scanning

/** The document scanner's logic: the capture, the torch and the photo it returns. */
interface DocumentScanPresenter {
    fun attachView(view: DocumentScanView)
    fun attachListener(listener: ScanActivityCallbacks)

    /** Turns the torch on, or off again. */
    fun toggleLight()

    /** Takes the picture ([cutOff] as [ScanActivityCallbacks.takePhoto]). */
    fun takePhoto(cutOff: Boolean)

    /** Drops the picture taken: the scanner looks for a document again. */
    fun resetScan()

    /** Saves the picture taken and sets it as the screen's result. */
    fun returnPhoto()

    /** Ends the work in progress and lets go of the screen. */
    fun clear()
}
