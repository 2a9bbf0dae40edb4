/*
 * Declares a presenter that adds nothing to BasePresenter, typed Any for both parameters.
 */
package pelmetra

import app.maintenance.BasePresenter

class ClosingPresenter : BasePresenter<Any, Any>()
