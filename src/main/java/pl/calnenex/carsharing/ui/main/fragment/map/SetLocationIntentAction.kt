/*
 * Function object that, when invoked, has the map presenter's view request location settings with
 * the held PendingIntent and then dismisses the bar.
 */
package pl.calnenex.carsharing.ui.main.fragment.map

import android.app.PendingIntent

import app.map.MapPresenter
import app.map.MapView2

import app.toast.NotificationBar

class SetLocationIntentAction(
  private val mapFragment: MapFragment,
  private val pendingIntent: PendingIntent,
  private val callback: NotificationBar
) : () -> Unit {

  override fun invoke() {
    // A null view skips the request. A non-null view that is not a MapView2 throws
    // ClassCastException.
    val presenter = mapFragment.mPresenter as MapPresenter
    (presenter.view as MapView2?)?.requestLocationSettings(pendingIntent)
    // This is reached whenever the casts succeed, even if no request was made.
    callback.dismiss()
  }
}
