package app.fault

import pl.calnenex.carsharing.ui.customerService.CustomerServiceActivity

/**
 * The activity's component is cast to this type to inject CustomerServiceActivity.
 */
interface CustomerServiceActivityInjector {
    fun injectCustomerServiceActivity(activity: CustomerServiceActivity)
}
