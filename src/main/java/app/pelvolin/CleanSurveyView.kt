/*
 * Adds to BaseView one callback receiving the selected clean-survey option value.
 */
package app.pelvolin

import app.maintenance.BaseView
import pl.calnenex.carsharing.data.common.CleanSurveyOptionValue

interface CleanSurveyView : BaseView {
    fun onCleanSurveyOptionSelected(cleanSurveyOptionValue: CleanSurveyOptionValue)
}
