/*
 * Click listener shared by two screens and chosen by mode. Mode 0 expects the member code dialog:
 * it buzzes briefly, copies the code to the clipboard and shows a toast. Any other mode casts the
 * fragment to BusinessPeriodFragment and scrolls its calendar forward one month.
 */
package app.membercode

import android.content.ClipData
import android.content.ClipboardManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import app.carsharing.support.showShortToast
import booking.BusinessPeriodFragment
import com.kizitonwose.calendar.core.nextMonth
import pl.express.traficar.R

class MemberCodeButtonListener(private val fragment: Fragment, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            when (mode) {
                0 -> {
                    (this as MemberCodeDialog).apply {
                        // One-shot buzz of 100 ms at -1, the default amplitude. It is skipped when
                        // there is no context or no vibrator service.
                        context?.getSystemService<Vibrator>()?.vibrate(
                            VibrationEffect.createOneShot(100, -1)
                        )

                        // The code is whatever setupViews read from the arguments, so it is empty
                        // if none was given.
                        val memberCode = memberCode
                        context?.let {
                            it.getSystemService<ClipboardManager>()?.setPrimaryClip(
                                ClipData.newPlainText("LABEL_CODE", memberCode)
                            )
                        }
                        // The toast is shown even if the clipboard service was unavailable and
                        // nothing was copied.
                        showShortToast(R.string.member_code_copy_toast)
                    }
                }

                else -> {
                    (this as BusinessPeriodFragment).apply {
                        // With no visible month the calendar stays put. Otherwise it scrolls to
                        // the month after the first visible one, e.g. first visible March goes to
                        // April.
                        getCalendarView().findFirstVisibleMonth()?.let {
                            getCalendarView().smoothScrollToMonth(it.yearMonth.nextMonth)
                        }
                    }
                }
            }
        }
    }
}
