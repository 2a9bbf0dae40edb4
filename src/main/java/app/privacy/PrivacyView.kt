/*
 * View contract: display a privacy model and enable or disable its switches.
 */
package app.privacy

import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.common.PrivacyModel

interface PrivacyView : ScreenView {
    fun showPrivacyModel(model: PrivacyModel)
    fun enableSwitches()
    fun disableSwitches()
}
