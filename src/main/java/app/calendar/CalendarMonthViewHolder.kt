/*
 * Plain container for month header or footer views.
 */
package app.calendar

import android.view.View
import com.kizitonwose.calendar.view.ViewContainer

class CalendarMonthViewHolder(view: View) : ViewContainer(view)
