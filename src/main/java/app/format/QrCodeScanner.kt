package app.format

import android.content.Context
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.qrscan.QrCodeResultLambda
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Holds an ML Kit scanner limited to QR codes, so other barcode formats are not reported. It also
 * holds the callback that BarcodeResultHandler feeds decoded raw values. As the camera's analyzer
 * it hands every frame to the scanner.
 */
internal class QrCodeScanner(
    context: Context,
    detectedQrCode: QrCodeResultLambda
) : ImageAnalysis.Analyzer {

    val qrCodeCallback: QrCodeResultLambda = detectedQrCode
    val scanner: BarcodeScanner

    init {
        // create a barcode scanner with 'BARCODE_FORMAT_QR_CODE' option
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        scanner = BarcodeScanning.getClient(options)
    }

    /**
     * A frame without an image is closed at once; otherwise BarcodeResultHandler or
     * AnalyzerFailureListener closes it when the scan ends.
     */
    @androidx.annotation.OptIn(markerClass = [ExperimentalGetImage::class])
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage == null) {
            image.close()
            return
        }
        val input = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        scanner.process(input)
            .addOnSuccessListener(SuccessCallbackAdapter(BarcodeResultHandler(image, this)))
            .addOnFailureListener(AnalyzerFailureListener(image))
    }
}
