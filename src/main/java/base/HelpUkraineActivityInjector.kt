package base

import pl.calnenex.carsharing.ui.ukraine.HelpUkraineActivity

/**
 * The activity's component is cast to this type to inject HelpUkraineActivity.
 */
interface HelpUkraineActivityInjector {
    fun injectHelpUkraineActivity(activity: HelpUkraineActivity)
}
