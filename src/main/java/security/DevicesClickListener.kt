/*
 * Handles taps on the devices row by recording the click and then opening the devices screen
 * through the router.
 */
package security

import android.view.View

class DevicesClickListener(private val fragment: SecurityFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment.presenter) {
            analyticsSecurityManager.trackDevicesClicked()
            router?.openDevicesSecurity()
        }
    }
}
