package reportissue

import app.maintenance.NavigationRouter

/**
 * Navigation contract for the report screen: loading, closing and description errors.
 */
interface ReportIssueView : NavigationRouter {
    fun showLoading()
    fun closeScreen()
    fun showDescriptionError(message: String?)
}
