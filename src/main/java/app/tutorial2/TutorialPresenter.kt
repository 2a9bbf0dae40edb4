/*
 * Presenter for the tutorial dialog, adding nothing to its base class.
 */
package app.tutorial2

import app.maintenance.BasePresenter

class TutorialPresenter : BasePresenter<Any, Any>()
