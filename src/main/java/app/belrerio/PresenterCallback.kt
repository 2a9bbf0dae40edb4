/*
 * Callback that only hides the switch-rental screen's loader when invoked.
 */
package app.belrerio

import kotlin.jvm.functions.Function0

class PresenterCallback(
    private val functionInstance: SwitchRentalPresenter,
) : Function0<Unit> {

    override fun invoke() {
        functionInstance.view?.dismissLoader()
    }
}
