/*
 * Screen contract for lost items: the item list, detail texts, enabling submit, errors given as
 * string resources, and hideLoading.
 */
package app.lostitems

import androidx.annotation.StringRes
import app.maintenance.ScreenView2

interface LostItemsView : ScreenView2 {
    fun showItems(items: ArrayList<*>)
    fun showDetails(status: String, description: String, entryTime: String, exitTime: String)
    fun setSubmitEnabled(enabled: Boolean)
    fun showError(@StringRes message: Int)
    fun showEmptyState5()
    override fun hideLoading()
}
