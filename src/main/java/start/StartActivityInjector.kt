package start

import pl.calnenex.carsharing.ui.start.StartActivity

/**
 * The activity's component is cast to this type to inject StartActivity.
 */
interface StartActivityInjector {
    fun injectStartActivity(activity: StartActivity)
}
