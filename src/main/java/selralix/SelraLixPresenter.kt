package selralix

import app.maintenance.ScreenPresenter
import javax.inject.Inject

class SelraLixPresenter @Inject constructor() : ScreenPresenter<SelraLixView, Any>() {

    /**
     * Set by the fragment. True when requiredKm <= userKm, so equality passes.
     */
    var kmRequirementMet = false

}
