package pl.calnenex.carsharing.ui.main.fragment.map.rentals.switchPriceSheet

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Layout manager for the list in [SwitchPriceFragment]; vertical scrolling is disabled.
 */
class SwitchAccountLayoutManager(
  context: Context?,
  @RecyclerView.Orientation orientation: Int, reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
  /**
   * This holds even with VERTICAL orientation. Horizontal scrolling still depends on the
   * orientation, through LinearLayoutManager.
   */
  override fun canScrollVertically() = false
}
