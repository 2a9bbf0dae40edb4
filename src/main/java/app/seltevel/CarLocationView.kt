/*
 * Screen callback that receives a car's coordinates, either of which may be null.
 */
package app.seltevel

import app.maintenance.BaseView

interface CarLocationView : BaseView {
  fun onLocationReceived(lat: Double?, lng: Double?)
}
