/*
 * Declares the navigation steps the verification presenter asks of its router, which
 * TwoFactorCodeFragment implements with activity launches and ConfirmFragment dialogs.
 */
package app.phoneverification

import androidx.annotation.StringRes
import app.maintenance.NavigationRouter
import pl.calnenex.carsharing.data.common.ConfirmIconType

interface TwoFactorNavigation : NavigationRouter {
    fun showConfirmationWithSettings(@StringRes title: Int, @StringRes message: Int)
    fun openMainScreen()
    fun finishSettings()
    fun showConfirmation(@StringRes message: Int, iconType: ConfirmIconType)
    fun openMaintenanceScreen()
}
