/*
 * Bridges the untyped ML Kit success listener to BarcodeResultHandler by casting the result to a
 * barcode list; a result that is not a List throws ClassCastException.
 */
package app.format

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode

internal class SuccessCallbackAdapter(
    private val callback: BarcodeResultHandler
) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any) {
        @Suppress("UNCHECKED_CAST")
        callback(result as List<Barcode?>)
    }
}
