/*
 * Declares the profile screen's status callbacks: edit badge visibility, the fill-data dialog and
 * the edit-refusal error.
 */
package app.profile

import app.maintenance.ScreenView2

interface ProfileStatusView : ScreenView2 {
    fun showEditBadge()
    fun hideEditBadge()
    fun showFillDataDialog()
    fun showCannotEditError(title: String, desc: String)
}
