/*
 * Contract for the view that receives the fetched strategies and shows or hides their list.
 */
package verifyaccount

import app.maintenance.LoadingDialogHost
import pl.calnenex.carsharing.data.api.account.VerificationStrategy

interface VerifyAccountListView : LoadingDialogHost {
    fun showStrategies(strategies: MutableList<VerificationStrategy>)
    fun setListVisible(visible: Boolean)
}
