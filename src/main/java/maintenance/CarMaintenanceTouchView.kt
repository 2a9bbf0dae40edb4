/*
 * A swipe touch listener for the maintenance screen's root view, which keeps the fragment it was
 * made for.
 */
package maintenance

import android.content.Context
import ui.listeners.SwipeTouchListener

class CarMaintenanceTouchView(
  val fragment: CarMaintenanceFragment,
  context: Context
) : SwipeTouchListener(context)
