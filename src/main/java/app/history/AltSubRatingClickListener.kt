package app.history

import android.view.View
import app.format.AppFormatter

class AltSubRatingClickListener(val fragment: HistoryDetailsFragment) : View.OnClickListener {

    /**
     * Same as SubRatingClickListener, but builds the sub-grade from talsaLorEnd.
     */
    override fun onClick(view: View?) {
        val presenter = fragment.mPresenter
        presenter.view?.showSubGrade(AppFormatter.buildSubGrade(presenter.talsaLorEnd, presenter.resourceProvider))
    }
}
