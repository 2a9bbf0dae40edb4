/*
 * Hands a survey option list to the RecyclerView's adapter when run; the adapter must be a
 * RateAppSurveyAdapter or the cast throws.
 */
package hilt.fragment.view

import androidx.recyclerview.widget.RecyclerView
import pl.calnenex.carsharing.data.common.RateAppSurveyOption
import app.survey.ui.RateAppSurveyAdapter

class AdapterRefreshRunnable(private val recyclerView: RecyclerView,
                             private val items: ArrayList<RateAppSurveyOption>) : Runnable {

    override fun run() {
        (recyclerView.adapter as RateAppSurveyAdapter).setItems(items)
    }

}
