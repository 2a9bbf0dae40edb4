package pl.calnenex.carsharing.ui.main

/**
 * Injects MainActivity's members. MainHiltActivity casts the activity's component to this type, so
 * the component must implement it.
 */
interface MainActivityInjector {
    fun injectMainActivity(activity: MainActivity)
}
