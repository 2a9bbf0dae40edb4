package maintenance

import android.content.Context
import ui.listeners.SwipeTouchListener

/**
 * Swipe listener on the root view. It holds the fragment it serves.
 */
class SelteVelTouchView(
  val fragment: SelteVelFragment,
  context: Context
) : SwipeTouchListener(context)
