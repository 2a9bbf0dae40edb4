/*
 * Shows the sub-grade built from the presenter's ecoRatingStart; AltSubRatingClickListener does
 * the same with ecoRatingEnd.
 */
package app.history

import android.view.View
import app.format.AppFormatter

class SubRatingClickListener(val fragment: HistoryDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val presenter = fragment.mPresenter
        presenter.view?.showSubGrade(AppFormatter.buildSubGrade(presenter.ecoRatingStart, presenter.resourceProvider))
    }
}
