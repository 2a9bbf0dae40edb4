package app.format

import android.content.Context
import app.qrscan.QrCodeResultLambda
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Holds an ML Kit scanner limited to QR codes, so other barcode formats are not reported. It also
 * holds the callback that BarcodeResultHandler feeds decoded raw values.
 */
internal class QrCodeScanner(
    context: Context,
    detectedQrCode: QrCodeResultLambda
) {

    val qrCodeCallback: QrCodeResultLambda = detectedQrCode
    val scanner: BarcodeScanner

    init {
        // create a barcode scanner with 'BARCODE_FORMAT_QR_CODE' option
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        scanner = BarcodeScanning.getClient(options)
    }
}
