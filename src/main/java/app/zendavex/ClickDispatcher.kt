package app.zendavex

import android.view.View
import app.format.DateSelection
import app.privacy.PrivacyFragment
import app.privacy.PrivacyPresenter
import pl.calnenex.carsharing.databinding.FragmentPrivacyBinding
import history.HistoryAdapter
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition

// Shared click listener: kind selects the handler; target and owner hold the values it works on
// (calendar day and day binder, privacy fragment and its binding, or the item click callback and
// the history view holder).
class ClickDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val owner: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 and 1 have fixed handlers; every other value is handled as a history row click.
        when (kind) {
            0 -> {
                val day = target as CalendarDay
                val binder = owner as CalendarDayBinder
                if (day.position != DayPosition.MonthDate) return
                val clickedDate = day.date
                // Dates before binder.today are ignored; today itself can be selected.
                if (!(clickedDate == binder.today || clickedDate.isAfter(binder.today))) return
                val selection = binder.selection
                val (selectionStart, selectionEnd) = selection
                // An earlier date restarts the selection; the start day again makes a one-day
                // range; a later date with no end closes the range; otherwise, with no start or a
                // full range, the clicked date starts a new selection.
                binder.selection = if (selectionStart != null && clickedDate.compareTo(
                        selectionStart
                    ) < 0
                ) {
                    // If the clicked date is before the start date, we make it the new start date.
                    DateSelection(clickedDate, null)
                } else if (selectionStart != null && clickedDate == selectionStart) {
                    // If the clicked date is the same as the start, we also make it the end date.
                    DateSelection(
                        selectionStart,
                        clickedDate
                    )
                } else if (selectionStart != null && clickedDate.compareTo(selectionStart) > 0 && selectionEnd == null) {
                    // If the clicked date is after the start date, and end is not set, we make it the end date.
                    DateSelection(
                        selectionStart,
                        clickedDate
                    )
                } else {
                    DateSelection(clickedDate, null)
                }
                // Called after the selection is updated, including when the selection restarted.
                binder.listener?.invoke(clickedDate)
            }

            1 -> {
                val fragment = target as PrivacyFragment
                val binding = owner as FragmentPrivacyBinding
                (fragment.presenter as PrivacyPresenter).run {
                    // Stores the switch's checked state in marketingAgreement before
                    // saveMarketingAgreement is called.
                    marketingAgreement.copy(marketingAgreement03 = binding.switchThree.isChecked).also { marketingAgreement = it }
                    saveMarketingAgreement()
                }
            }

            else -> {
                // Here the owner must be a history view holder and the target the nullable
                // callback; with a null callback the click does nothing.
                val viewHolder = owner as HistoryAdapter.ItemViewHolder
                @Suppress("UNCHECKED_CAST")
                val listen = target as ((ListEvent, Int) -> Unit)?
                listen?.invoke(ListEvent.ItemClicked, viewHolder.bindingAdapterPosition)
            }
        }
    }
}
