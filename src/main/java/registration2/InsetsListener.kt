/*
 * Turns window insets into padding on the verification activity's frame and sheet containers, then
 * returns the insets unchanged. Both lookups cast the activity's binding to
 * ActivityVerificationBinding, so a binding of any other type throws.
 */
package registration2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import databinding.ActivityVerificationBinding
import pl.calnenex.carsharing.ui.registration.verification.VerificationActivity

class InsetsListener(private val activity: VerificationActivity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        // Keeps content clear of the system bars vertically and of the display cutout horizontally
        (activity.getBinding() as ActivityVerificationBinding).frameContainer.setPadding(cutout.left, bar.top, cutout.right, bar.bottom)
        (activity.getBinding() as ActivityVerificationBinding).mainSheetContainer.setPadding(cutout.left, 0, cutout.right, bar.bottom)
        // Returning the same insets leaves them unconsumed for further dispatch.
        return insets
    }
}
