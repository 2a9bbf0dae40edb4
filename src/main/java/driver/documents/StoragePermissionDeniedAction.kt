/*
 * Opens the host activity's system settings dialog with storage permission text, and does nothing
 * when the fragment's activity is not a BaseActivity.
 */
package driver.documents

import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.express.traficar.R

class StoragePermissionDeniedAction(private val fragment: FillDataDialog) : () -> Unit {

    override fun invoke() {
        (fragment.activity as? BaseActivity)?.showSystemSettingsDialog(
            fragment.getString(R.string.storage_permission_denied_title),
            fragment.getString(R.string.storage_permission_denied_description),
            false
        )
    }
}
