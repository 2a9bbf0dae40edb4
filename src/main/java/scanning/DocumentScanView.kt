package scanning

import android.graphics.Bitmap
import android.graphics.PointF
import app.maintenance.BaseView
import pl.calnenex.carsharing.data.common.PhotoObject

/** The document scanner's screen as its presenter drives it. */
interface DocumentScanView : BaseView {
    fun showTetragon()
    fun hideTetragon()
    fun setTetragonPoints(points: HashMap<Int, PointF>)
    fun showHint()
    fun setHintText(hint: String)
    fun setHintHidden()
    fun setHintGone()
    fun markFrameWrong()
    fun markFrameOk()
    fun hideFrame()
    fun hideWorkaround()
    fun showCaptureButtons()
    fun hideCaptureButtons()
    fun resetCaptureUi()
    fun disableCapture()
    fun showLightButton()
    fun hideLightButton()
    fun enableTorch()
    fun disableTorch()
    fun showCapturedImage(bitmap: Bitmap)
    fun clearPreview()
    fun returnPhotoObject(photoObject: PhotoObject?)
    fun closeScreen()

    /** The picture is being processed: the loader shows until it is on screen. */
    fun showLoading() = showLoader(null, null)
}
