/*
 * Maps a click to one of two fragment actions by id. Id 0 presses back on the dialog's activity,
 * and any other id asks the maintenance view to refresh.
 */
package sameaccount

import android.view.View
import androidx.fragment.app.Fragment
import app.seltevel.MaintenanceStartFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

class FragmentClickListener(
    public val target: Fragment,
    public val id: Int,
) : View.OnClickListener {
  public override fun onClick(view: View?) {
    when(id) {
      0 -> {
        (target as SameAccountDialog).activity?.onBackPressed()
      }
      else -> {
        val presenter = (target as MaintenanceStartFragment).getPresenter()
        // Nothing happens when presenter.view is null.
        presenter.view?.handleEvent(MaintenanceEvent.Refresh)
      }
    }
  }
}
