package app.maintenance

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import pl.calnenex.carsharing.ui.base.CacheClearingObserver
import pl.calnenex.carsharing.ui.base.ViewBindingFragmentPropertyDelegate

class ViewLifecycleObserver<T : ViewBinding>(
  private val delegate: ViewBindingFragmentPropertyDelegate<T>
) :
  Observer<LifecycleOwner?> {
  /**
   * A null owner is skipped; each non-null owner gets its own new CacheClearingObserver for the
   * delegate.
   */
  override fun onChanged(nullableOwner: LifecycleOwner?) {
    val owner = nullableOwner ?: return
    owner.lifecycle.addObserver(
      CacheClearingObserver(
        delegate
      )
    )
  }
}
