/*
 * Presenter whose only state is the km requirement result, written by the fragment.
 */
package selralix

import app.maintenance.ScreenPresenter
import javax.inject.Inject

class PremiumCarPresenter @Inject constructor() : ScreenPresenter<PremiumCarView, Any>() {

    /**
     * Stays false until a SuperCarCondition argument is read.
     */
    var kmRequirementMet = false

}
