/*
 * Holds a month header view, which must be a ViewGroup or construction throws ClassCastException.
 */
package app.zendavex

import android.view.View
import android.view.ViewGroup
import com.kizitonwose.calendar.view.ViewContainer

class DaysOfWeekViewHolder(view: View) : ViewContainer(view) {
    val container = (view as ViewGroup)
}
