/*
 * Receives the barcodes found in one camera frame and passes each non-null raw value to the
 * scanner's QR callback.
 */
package app.format

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.common.Barcode

internal class BarcodeResultHandler(
    private val frame: ImageProxy,
    private val scanner: QrCodeScanner
) : (List<Barcode?>) -> Unit {
    override fun invoke(barcodes: List<Barcode?>) {
        barcodes.forEach { barcode ->
            val rawValue = barcode?.rawValue
            rawValue?.let(scanner.qrCodeCallback::invoke)
        }
        // The frame is closed after the loop, so it is released even when the list is empty or no
        // barcode had a raw value.
        frame.close()
    }
}
