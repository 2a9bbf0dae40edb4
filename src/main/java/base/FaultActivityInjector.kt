package base

import pl.calnenex.carsharing.ui.fault.FaultActivity

/**
 * The activity's component is cast to this type to inject FaultActivity.
 */
interface FaultActivityInjector {
    fun injectFaultActivity(activity: FaultActivity)
}
