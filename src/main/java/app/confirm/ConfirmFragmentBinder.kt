/*
 * Wraps FragmentConfirmBinding.bind as a function object for the fragment's view-binding delegate.
 */
package app.confirm

import android.view.View
import pl.calnenex.carsharing.databinding.FragmentConfirmBinding

object ConfirmFragmentBinder : (View) -> FragmentConfirmBinding {
    override fun invoke(view: View): FragmentConfirmBinding =
        FragmentConfirmBinding.bind(view)
}
