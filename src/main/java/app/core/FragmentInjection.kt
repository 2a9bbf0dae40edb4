package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Collections
import java.util.WeakHashMap

/**
 * Injects the fragments that have no Hilt base of their own (the screens on the plain bases, such
 * as BaseFragment): when one attaches to an activity that has a component, its fragment component
 * (FragmentComponentInjector) is built there and the inject method for its class runs, once per
 * fragment, before the fragment's own onAttach. Fragments with a Hilt base inject themselves.
 */
class FragmentInjection : Application.ActivityLifecycleCallbacks {

    private val injected: MutableSet<Fragment> = Collections.newSetFromMap(WeakHashMap())

    private val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if (f !is GeneratedComponentManager<*> && injected.add(f)) {
                (FragmentComponentManager(f).generatedComponent() as CardsView).injectByType(f)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity && activity is GeneratedComponentManager<*>) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
