/*
 * Builds a FragmentVehicleSpotBinding from an inflated root view by looking up the pager and tab
 * layout children by ID. The root is cast to ConstraintLayout, and if either child is absent a
 * NullPointerException names the missing view's resource.
 */
package ui.vehiclespot

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FragmentVehicleSpotBinding
import com.google.android.material.tabs.TabLayout
import androidx.viewbinding.ViewBindings
import pl.express.traficar.R

object FragmentVehicleSpotBinder : (View) -> FragmentVehicleSpotBinding {
  override fun invoke(view: View): FragmentVehicleSpotBinding {
    var id = R.id.historyCurrentPager
    val pager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2?
    if (pager != null) {
      id = R.id.historyCurrentTL
      val tabs = ViewBindings.findChildViewById<View>(view, id) as TabLayout?
      if (tabs != null) {
        return FragmentVehicleSpotBinding(view as ConstraintLayout, pager, tabs)
      }
    }

    // id still holds whichever lookup failed, so the message names the right view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
