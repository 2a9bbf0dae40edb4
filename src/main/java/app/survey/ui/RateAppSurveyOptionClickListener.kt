/*
 * On a row tap, sends a DateRangAction built from the negation of the option's isSelected (so
 * false becomes true), together with the holder's current adapter position.
 */
package app.survey.ui

import android.view.View
import app.zendavex.DateRangeAction
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.common.RateAppSurveyOption

class RateAppSurveyOptionClickListener(private val action: ((ListEvent, Int) -> Unit)?, private val option: RateAppSurveyOption, private val holder: RateAppSurveyAdapter.RateAppSurveyViewHolder) : View.OnClickListener {
    override fun onClick(it: View?) { action?.invoke(DateRangeAction(!option.isSelected), holder.bindingAdapterPosition) }
}
