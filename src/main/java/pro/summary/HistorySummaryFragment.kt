/*
 * Shows the outcome of one finished task on a history summary screen. initView reads the action
 * type and the rating from the fragment arguments, picks an icon from the type, and picks the
 * header, description, ending and rating icon from the pair. It stores the five resource ids on
 * the presenter and draws them through showSummary. onStartView has the presenter draw the same
 * stored ids again, and onStopView calls the presenter's disposeAll. The back button goes through
 * ClickHandler kind 0 to ProNavigation.Back.
 */
package pro.summary

import app.maintenance.BaseView
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose
import app.ui.binding.FragmentProHistorySummaryBinding
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.express.traficar.R
import app.maintenance.viewBinding

/**
 * The fragment serves as both the presenter's view and its router, and initView sets both.
 */
class HistorySummaryFragment : BaseSummaryFragment(), SummaryView, BaseView {
    private val layoutId = R.layout.fragment_pro_history_summary
    /**
     * This is field injection, so reading the property before it is injected throws
     * UninitializedPropertyAccessException; initView and onStartView both read it.
     */
    @Inject lateinit var presenter: HistorySummaryPresenter
    private val binding by viewBinding(FragmentProHistorySummaryBinding::bind)

    companion object {
    }

    /**
     * Redraws the ids held on the presenter; if initView has not yet set presenter.view, the safe
     * call inside start draws nothing.
     */
    override fun onStartView() {
        presenter.start()
    }

    override fun getLayoutId() = layoutId

    override fun initView() {
        // A missing key gives null, which falls to the empty else branch below; a stored value of
        // another type makes the cast throw ClassCastException.
        var type = arguments?.get("ACTION_TYPE") as SolveToActionType?
        var command = arguments?.get("RATING_TYPE") as SolveToProfileRatingRespose?
        (activity as? ProActivity)?.setToolbarTitle(getString(R.string.pro_header_title))
        // This must come before the showSummary call below and before any back-button click,
        // because both go through presenter.view with a safe call and do nothing while it is null.
        presenter.view = this
        presenter.router = this
        // Kind 0 makes the click send ProNavigation.Back through presenter.view, so it relies on
        // the view assignment above.
        binding.backButton.setOnClickListener(ClickHandler(this, 0))
        // Each matched type sets iconRes, but only a matched rating under it sets the other four
        // ids, so an unknown type or rating leaves them at their earlier values, which are 0 on a
        // new presenter. For example, CLEANING with NEGATIVE gives ic_car_pro_clear, the generic
        // negative header, the cleaning description and ending, and the negative rating icon.
        when (type) {
            SolveToActionType.FUELING -> {
                presenter.iconRes = R.drawable.ic_car_pro_refuel
                when (command) {
                    SolveToProfileRatingRespose.POSITIVE -> {
                        presenter.headerRes = R.string.pro_history_summary_header_positive_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_positive_refueling
                        presenter.endingRes = R.string.pro_history_summary_ending_positive_generic
                        presenter.ratingIconRes = R.drawable.ic_program_rating_positive
                    }
                    SolveToProfileRatingRespose.NEGATIVE -> {
                        presenter.headerRes = R.string.pro_history_summary_header_negative_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_negative_refueling
                        presenter.endingRes = R.string.pro_history_summary_ending_negative_generic
                        presenter.ratingIconRes = R.drawable.ic_program_rating_negative
                    }
                    SolveToProfileRatingRespose.WAITING_FOR_RATING -> {
                        presenter.headerRes = R.string.pro_history_summary_header_neutral_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_neutral_refueling
                        // R.string.empty_string is a real id, not 0, so showSummary still loads it
                        // through getString instead of taking the 0 branch.
                        presenter.endingRes = R.string.empty_string
                        // Each waiting case uses the bordered waiting drawable in place of a
                        // rating icon.
                        presenter.ratingIconRes = R.drawable.ic_pro_waiting_with_border
                    }
                    else -> {}
                }

            }
            SolveToActionType.CLEANING -> {
                presenter.iconRes = R.drawable.ic_car_pro_clear
                when (command) {
                    SolveToProfileRatingRespose.POSITIVE -> {
                        presenter.headerRes = R.string.pro_history_summary_header_positive_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_positive_cleaning
                        // Only CLEANING uses its own endings; FUELING and RELOCATION use the
                        // generic endings for both ratings.
                        presenter.endingRes = R.string.pro_history_summary_ending_positive_cleaning
                        presenter.ratingIconRes = R.drawable.ic_program_rating_positive
                    }
                    SolveToProfileRatingRespose.NEGATIVE -> {
                        presenter.headerRes = R.string.pro_history_summary_header_negative_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_negative_cleaning
                        presenter.endingRes = R.string.pro_history_summary_ending_negative_cleaning
                        presenter.ratingIconRes = R.drawable.ic_program_rating_negative
                    }
                    SolveToProfileRatingRespose.WAITING_FOR_RATING -> {
                        presenter.headerRes = R.string.pro_history_summary_header_neutral_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_neutral_cleaning
                        presenter.endingRes = R.string.empty_string
                        presenter.ratingIconRes = R.drawable.ic_pro_waiting_with_border
                    }
                    else -> {}
                }
            }
            SolveToActionType.RELOCATION -> {
                presenter.iconRes = R.drawable.ic_car_pro_relocation
                when (command) {
                    SolveToProfileRatingRespose.POSITIVE -> {
                        presenter.headerRes = R.string.pro_history_summary_header_positive_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_positive_relocation
                        presenter.endingRes = R.string.pro_history_summary_ending_positive_generic
                        presenter.ratingIconRes = R.drawable.ic_program_rating_positive
                    }
                    SolveToProfileRatingRespose.NEGATIVE -> {
                        presenter.headerRes = R.string.pro_history_summary_header_negative_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_negative_reloaction
                        presenter.endingRes = R.string.pro_history_summary_ending_negative_generic
                        presenter.ratingIconRes = R.drawable.ic_program_rating_negative
                    }
                    SolveToProfileRatingRespose.WAITING_FOR_RATING -> {
                        presenter.headerRes = R.string.pro_history_summary_header_neutral_generic
                        presenter.descriptionRes = R.string.pro_history_summary_description_neutral_relocation
                        presenter.endingRes = R.string.empty_string
                        presenter.ratingIconRes = R.drawable.ic_pro_waiting_with_border
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        // Draws at once with the values just chosen; presenter.start shows the same five ids again
        // when the view starts.
        presenter.view?.showSummary(
            presenter.headerRes,
            presenter.descriptionRes,
            presenter.endingRes,
            presenter.iconRes,
            presenter.ratingIconRes
        )
    }

    /**
     * Header, description and ending go through getString unless 0, which shows empty text,
     * and both icons must name drawables.
     */
    override fun showSummary(headerRes: Int, descriptionRes: Int, endingRes: Int, iconRes: Int, ratingIconRes: Int) {
        binding.icon.setImageResource(iconRes)
        binding.header.text = if (headerRes != 0) resources.getString(headerRes) else ""
        binding.description.text = if (descriptionRes != 0) resources.getString(descriptionRes) else ""
        binding.ending.text = if (endingRes != 0) resources.getString(endingRes) else ""
        binding.ratingIcon.setImageResource(ratingIconRes)
    }

    /**
     * Leaves cleanup to the presenter's disposeAll.
     */
    override fun onStopView() {
        presenter.disposeAll()
    }
}
