package reportissue

import app.maintenance.NavigationRouter

/**
 * Navigation contract for the report screen: loading, closing and description errors.
 */
interface ReportIssueView : NavigationRouter {
    fun showLoading()
    fun closeScreen()
    fun showDescriptionError(message: String?)
    /** Leaves the form for the screen it was opened from. */
    fun returnToParent()
}
