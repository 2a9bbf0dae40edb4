package app.ui.pager

import app.maintenance.LegacyBasePresenter

/**
 * Adds nothing to LegacyBasePresenter, and both type arguments are Any.
 */
class ManagementViewModel: LegacyBasePresenter<Any, Any>()
