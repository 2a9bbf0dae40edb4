package app.maintenance

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import pl.calnenex.carsharing.ui.base.BindingClearObserver
import pl.calnenex.carsharing.ui.base.ViewBindingFragmentPropertyDelegate

class ViewLifecycleObserver(
  private val delegate: ViewBindingFragmentPropertyDelegate
) :
  Observer<LifecycleOwner?> {
  /**
   * A null owner is skipped; each non-null owner gets its own new BindingClearObserver for the
   * delegate.
   */
  override fun onChanged(nullableOwner: LifecycleOwner?) {
    val owner = nullableOwner ?: return
    owner.lifecycle.addObserver(
      BindingClearObserver(
        delegate
      )
    )
  }
}
