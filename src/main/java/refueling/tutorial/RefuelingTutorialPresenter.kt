/*
 * Presenter with no state or logic of its own; everything comes from BasePresenter.
 */
package refueling.tutorial

import app.maintenance.BasePresenter
import javax.inject.Inject

class RefuelingTutorialPresenter @Inject constructor() :
    BasePresenter<RefuelingTutorialView, Any?>()
