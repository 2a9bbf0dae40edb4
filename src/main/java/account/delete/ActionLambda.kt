package account.delete

import app.drivinglicence.FillDrivingLicenceFragment
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.express.traficar.R

/**
 * Storage permission refused on the licence form (kind 1): points the user to the system
 * settings, leaving the screen open.
 */
class ActionLambda(private val fragment: FillDrivingLicenceFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? BaseActivity)?.showSystemSettingsDialog(
            fragment.getString(R.string.storage_permission_denied_title),
            fragment.getString(R.string.storage_permission_denied_description),
            false
        )
    }
}
