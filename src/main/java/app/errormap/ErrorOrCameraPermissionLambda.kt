/*
 * Branch 0 maps an error code through ReservationErrorMapper and returns the result. Any other
 * branch requests the camera permission for the QR scanning activity, hides the NotificationBar
 * passed as context, and returns Unit.
 */
package app.errormap

import android.Manifest
import app.carsharing.support.requestPermission
import app.qrscan.PermissionRationaleLambda
import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity

public class ErrorOrCameraPermissionLambda(
    public val branch: Int, // 0 = error code mapping, otherwise camera permission request
    public val payload: Any?,
    public val context: Any?
) : () -> Any? {
    public override fun invoke(): Any? {
        if (branch != 0) {
            val activity = payload as QrScanningActivity
            // The request object is kept on the activity, and startCamera is passed as the
            // callback for the permission.
            activity.permissionRequest = activity.requestPermission(
                Manifest.permission.CAMERA,
                activity::startCamera,
                PermissionRationaleLambda(activity),
                null
            )
            (context as NotificationBar).hideAnimated()
            return Unit
        } else {
            // payload is the error code and context the ErrorBody, see ReservationErrorMapper.
            return ReservationErrorMapper(payload, context).invoke()
        }
    }
}
