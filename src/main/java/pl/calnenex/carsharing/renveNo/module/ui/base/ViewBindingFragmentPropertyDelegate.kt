/*
 * Lazily binds a fragment's view on first read and caches the binding for one view lifecycle. From
 * the fragment's onCreate to its onDestroy, each view lifecycle owner published by
 * viewLifecycleOwnerLiveData gets a ViewBindingClearObserver. The cache is therefore cleared
 * whenever a view is destroyed, and a later view gets a fresh binding.
 */
package pl.calnenex.carsharing.renveNo.module.ui.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

@Suppress("MemberVisibilityCanBePrivate")
class ViewBindingFragmentPropertyDelegate<T : ViewBinding>(val fragment: Fragment, val viewBindingFactory: (View) -> T) {
    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Drops the cached binding whenever a view lifecycle of the fragment is destroyed
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(ViewBindingClearObserver(this@ViewBindingFragmentPropertyDelegate))
            }

            // observeForever is not tied to any owner that would unregister it, so the removal in
            // onDestroy below is what ends it.
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // INITIALIZED is the only state below it is DESTROYED, so this check fails only once the
        // view lifecycle has been destroyed.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) { "Should not attempt to get bindings when Fragment views are destroyed." }
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
