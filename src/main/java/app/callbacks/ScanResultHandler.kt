/*
 * Kind 0 shows a MemberCodeResponse's invitation code as the main view's title. Any other kind
 * ignores the result and sets the activity's result.
 */
package app.callbacks

import android.content.Intent
import pl.calnenex.carsharing.data.api.promotions.MemberCodeResponse
import pl.calnenex.carsharing.ui.main.MainPresenter
import android.app.Activity

class ScanResultHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val response = result as MemberCodeResponse
                (target as MainPresenter).view?.showTitle(response.invitationCode)
            }
            else -> {
                // Reports an unsuccessful scan back to the hosting activity
                val intent = Intent()
                // Result code -1 equals Activity.RESULT_OK, so the caller receives an OK code
                // carrying this false flag.
                intent.putExtra("QR_SCAN_SUCCESS", false)
                (target as Activity).setResult(-1, intent)
            }
        }
    }

}
