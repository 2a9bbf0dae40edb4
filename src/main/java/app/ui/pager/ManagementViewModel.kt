package app.ui.pager

import base.BaseActivity

/**
 * Adds nothing to BaseActivity, and both type arguments are Any.
 */
class ManagementViewModel: BaseActivity<Any, Any>()
