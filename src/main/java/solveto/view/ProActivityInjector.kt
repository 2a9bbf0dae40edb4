package solveto.view

import pl.calnenex.carsharing.ui.pro.ProActivity

/**
 * The activity's component is cast to this type to inject ProActivity.
 */
interface ProActivityInjector {
    fun injectProActivity(activity: ProActivity)
}
