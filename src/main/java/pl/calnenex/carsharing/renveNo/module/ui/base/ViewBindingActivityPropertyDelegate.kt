/*
 * Property delegate that inflates an activity's view binding and sets its root as the content view
 * when the activity reaches ON_CREATE, then stops observing the lifecycle.
 */
package pl.calnenex.carsharing.renveNo.module.ui.base

import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import pl.calnenex.carsharing.renveNo.module.ui.RenveNoActivity
import kotlin.reflect.KProperty

@Suppress("MemberVisibilityCanBePrivate")
internal class ViewBindingActivityPropertyDelegate<T : ViewBinding>(val activity: RenveNoActivity, val initializer: (LayoutInflater) -> T) : LifecycleObserver {
    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Runs once. A binding already made by an early read through getValue is reused rather than
     * inflated twice, and the observer then removes itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (binding == null) {
            binding = initializer.invoke(activity.layoutInflater)
        }
        activity.setContentView(binding?.root!!)
        activity.lifecycle.removeObserver(this)
    }

    /** The binding, inflated on first read if ON_CREATE has not come yet. */
    operator fun getValue(thisRef: RenveNoActivity, property: KProperty<*>): T =
        binding ?: initializer.invoke(activity.layoutInflater).also { binding = it }
}
