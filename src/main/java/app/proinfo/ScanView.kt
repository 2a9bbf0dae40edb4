/*
 * Declares screen operations for tab switching, loading and scan-enabled state, a generic error,
 * and messages built from string or plural resources, extending DialogHost.
 */
package app.proinfo

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.maintenance.DialogHost

interface ScanView : DialogHost {

    fun showTab(type: Int)

    fun setLoading(isLoading: Boolean)

    fun showError()

    fun showMessage(
        @StringRes title: Int,
        @PluralsRes titleCount: Int? = null,
        @StringRes message: Int,
        @PluralsRes messageCount: Int? = null
    )

    fun setScanEnabled(isEnabled: Boolean)
}
