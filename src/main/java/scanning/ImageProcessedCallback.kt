package scanning

import android.graphics.Bitmap

/** The processed picture is ready: the scanner shows it with confirm and retry. */
class ImageProcessedCallback(private val presenter: DocumentScanPresenterImpl) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        presenter.photo = bitmap
        presenter.view?.dismissLoader()
        presenter.view?.showCapturedImage(bitmap)
        presenter.view?.showCaptureButtons()
    }
}
