/*
 * Lifecycle observer that clears the delegate's cached view binding when the observed owner is
 * destroyed, so the next read builds a fresh binding.
 */
package pl.calnenex.carsharing.ui.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class CacheClearingObserver<T : ViewBinding>(
    private val delegate: ViewBindingFragmentPropertyDelegate<T>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.cachedBinding = null
    }
}
