/*
 * Declares what the dialog implements and what its listeners and callbacks call through the
 * presenter's view.
 */
package jalvotix

import app.maintenance.LoadingDialogHost

/**
 * Refuelling unavailable dialog view definitions
 */
interface RefuelingUnavailableView : LoadingDialogHost {

    fun showContent(title: String, description: String, buttonText: String)

    fun showDismissButton()

    fun showRetryButton()

    fun callPhone(phoneNumber: String)

    fun onRetryFinished()

}
