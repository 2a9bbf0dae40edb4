/*
 * Shows the sub-grade built from the presenter's ecoRatingEnd, where SubRatingClickListener uses
 * ecoRatingStart.
 */
package app.history

import android.view.View
import app.format.AppFormatter

class AltSubRatingClickListener(val fragment: HistoryDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val presenter = fragment.mPresenter
        presenter.view?.showSubGrade(AppFormatter.buildSubGrade(presenter.ecoRatingEnd, presenter.resourceProvider))
    }
}
