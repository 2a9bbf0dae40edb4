/*
 * Presenter for the PIN error dialog, exposing its injected resource provider so the helpline
 * listener can look up the number.
 */
package refuel.pinerror

import app.maintenance.BasePresenter
import app.resources.ResourceProvider
import javax.inject.Inject

class RefuelingPinErrorPresenter @Inject constructor(val resProvider: ResourceProvider) :
    BasePresenter<RefuelingPinErrorView, Any>()
