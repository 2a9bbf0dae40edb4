/*
 * Screen view contract that adds a call to leave for the main flow.
 */
package app.secure3d

import app.maintenance.ScreenView2

interface SecureView : ScreenView2 {

    fun returnToMainFlow()
}
