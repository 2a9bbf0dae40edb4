package scanning

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import logging.Logger
import pl.calnenex.carsharing.data.common.PhotoObject

class DocumentScanPresenterImpl(val context: Context) : DocumentScanPresenter {

    var view: DocumentScanView? = null
    private var listener: ScanActivityCallbacks? = null

    /** The hold-still timer: a capture waits on it until the document moves or is lost. */
    var disposable: Disposable = Disposable.disposed()
    val compositeDisposable = CompositeDisposable()

    private var lightOn = false

    /** The picture taken, cut to the document. */
    var photo: Bitmap? = null

    override fun attachView(view: DocumentScanView) {
        this.view = view
        view.hideCaptureButtons()
        view.hideFrame()
    }

    override fun attachListener(listener: ScanActivityCallbacks) {
        this.listener = listener
    }

    override fun toggleLight() {
        lightOn = !lightOn
        if (lightOn) view?.enableTorch() else view?.disableTorch()
    }

    override fun takePhoto(cutOff: Boolean) {
        disposable.dispose()
        view?.disableCapture()
        listener?.takePhoto(cutOff)
    }

    /** The document was lost or moved: no capture waits on the hold-still timer. */
    fun resetDetection() {
        disposable.dispose()
    }

    override fun resetScan() {
        photo = null
        lightOn = false
        view?.clearPreview()
        view?.hideCaptureButtons()
        view?.hideFrame()
        view?.showLightButton()
    }

    /** Saves the picture as the document-photo form of the camera screen does (the app's imageDir). */
    override fun returnPhoto() {
        val photoObject = photo?.let { bitmap ->
            val name = "scan" + SimpleDateFormat("yyyy-MM-dd_HHmmss").format(Date()) + ".png"
            val file = File(context.getDir("imageDir", Context.MODE_PRIVATE), name)
            try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                PhotoObject(name, file.absolutePath, bitmap.width)
            } catch (e: Exception) {
                Logger.log(e, "saveDocumentScan")
                null
            }
        }
        view?.returnPhotoObject(photoObject)
    }

    override fun clear() {
        disposable.dispose()
        compositeDisposable.clear()
        view = null
        listener = null
    }
}
