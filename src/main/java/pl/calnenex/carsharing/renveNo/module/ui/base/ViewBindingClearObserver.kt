/*
 * Lifecycle observer that nulls the delegate's cached binding when the observed lifecycle is
 * destroyed, so the next read binds the current view again.
 */
package pl.calnenex.carsharing.renveNo.module.ui.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

internal class ViewBindingClearObserver<T : ViewBinding>(private val delegate: ViewBindingFragmentPropertyDelegate<T>) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding = null
    }
}
