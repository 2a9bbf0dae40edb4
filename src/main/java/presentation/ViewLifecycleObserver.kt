package presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import pl.calnenex.carsharing.renveNo.module.ui.base.FragmentLifecycleObserver
import pl.calnenex.carsharing.renveNo.module.ui.base.ViewBindingFragmentPropertyDelegate

class ViewLifecycleObserver(@JvmField val fragment: ViewBindingFragmentPropertyDelegate<*>) :
    Observer<LifecycleOwner?> {
    /**
     * A null owner is ignored. Each non-null owner gets a new FragmentLifecycleObserver for the
     * same delegate.
     */
    override fun onChanged(viewLifecycleOwner: LifecycleOwner?) {
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.lifecycle.a(FragmentLifecycleObserver(fragment))
        }
    }
}
