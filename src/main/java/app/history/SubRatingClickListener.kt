package app.history

import android.view.View
import app.format.AppFormatter

class SubRatingClickListener(val fragment: HistoryDetailsFragment) : View.OnClickListener {

    /**
     * Shows the sub-grade built from talsaLorStart; AltSubRatingClickListener uses talsaLorEnd.
     */
    override fun onClick(view: View?) {
        val presenter = fragment.mPresenter
        presenter.view?.showSubGrade(AppFormatter.buildSubGrade(presenter.talsaLorStart, presenter.resourceProvider))
    }
}
