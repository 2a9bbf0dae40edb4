package base

import pl.calnenex.carsharing.ui.others.OthersActivity

/**
 * The activity's component is cast to this type to inject OthersActivity.
 */
interface OthersActivityInjector {
    fun injectOthersActivity(activity: OthersActivity)
}
