/*
 * View contract for a dialog-hosting ride screen that covers progress, loading, content and empty
 * states, a nullable title and subtitle, a details panel, messages and create clicks.
 */
package app.login

import app.maintenance.DialogHost

interface RideScreenView : DialogHost {

    fun setProgressVisible(visible: Boolean)

    fun showLoading()

    fun showContent()

    fun hideLoading()

    fun showTitle(title: String?)

    fun showSubtitle(subtitle: String?)

    override fun showEmptyState()

    fun onCreateClicked()

    fun showDetails()

    fun hideDetails()

    fun onShowDetails()

    fun showMessage(message: String)
}
