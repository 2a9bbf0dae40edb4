/*
 * Adapts FragmentOfferBinding.bind into a function the viewBinding delegate can take.
 */
package offers

import android.view.View
import pl.calnenex.carsharing.databinding.FragmentOfferBinding

object OfferBinder : (View) -> FragmentOfferBinding {
    override fun invoke(view: View): FragmentOfferBinding {
        return FragmentOfferBinding.bind(view)
    }
}
