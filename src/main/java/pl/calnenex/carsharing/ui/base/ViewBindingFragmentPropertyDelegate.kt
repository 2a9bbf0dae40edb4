/*
 * Property delegate that creates a fragment's view binding from its root view on first read and
 * caches it. It watches the fragment's own lifecycle to subscribe a ViewLifecycleObserver to the
 * view lifecycle owner LiveData from onCreate until onDestroy. The cache is public and mutable,
 * and CacheClearingObserver sets it to null so that a later read rebuilds the binding.
 */
package pl.calnenex.carsharing.ui.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.maintenance.ViewLifecycleObserver
import kotlin.reflect.KProperty

class ViewBindingFragmentPropertyDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) {
    var cachedBinding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private val viewLifecycleOwnerLiveDataObserver = ViewLifecycleObserver<T>(this@ViewBindingFragmentPropertyDelegate)

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever has no owner, so the subscription stays active until the
                // removeObserver call in onDestroy.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return cachedBinding ?: run {
            // isAtLeast(INITIALIZED) is false only for DESTROYED, so this rejects reads after the
            // view lifecycle has ended; viewLifecycleOwner itself throws when the fragment has no
            // view.
            check(fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                "Should not attempt to get bindings when Fragment views are destroyed."
            }

            viewBindingFactory(thisRef.requireView()).also {
                cachedBinding = it
            }
        }
    }
}
