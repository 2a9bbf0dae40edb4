package presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import pl.calnenex.carsharing.renveNo.module.ui.base.ViewBindingClearObserver
import pl.calnenex.carsharing.renveNo.module.ui.base.ViewBindingFragmentPropertyDelegate

class ViewLifecycleObserver(@JvmField val fragment: ViewBindingFragmentPropertyDelegate<*>) :
    Observer<LifecycleOwner?> {
    /**
     * A null owner is ignored. Each non-null owner gets a new ViewBindingClearObserver for the
     * same delegate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(viewLifecycleOwner: LifecycleOwner?) {
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.lifecycle.addObserver(ViewBindingClearObserver(fragment as ViewBindingFragmentPropertyDelegate<ViewBinding>))
        }
    }
}
