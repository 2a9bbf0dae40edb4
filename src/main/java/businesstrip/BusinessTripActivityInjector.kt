package businesstrip

import pl.calnenex.carsharing.ui.businessTrip.BusinessTripActivity

/**
 * The activity's component is cast to this type to inject BusinessTripActivity.
 */
interface BusinessTripActivityInjector {
    fun injectBusinessTripActivity(activity: BusinessTripActivity)
}
