/*
 * Shows a finished ride's final grade and opens a detail dialog from its star ratings. setupView
 * binds the presenter, then either shows the grade passed in the arguments or requests the
 * reservation summary. The presenter drives the display through showFinalGrade and
 * showSubGradeDialog. onCancel releases the presenter and onCleanup disposes its subscriptions.
 */
package app.finalgrade

import account.delete.AccountDeclarationHandler
import androidx.core.os.bundleOf
import app.calendar.SpeedRatingClickListener
import app.calendar.TechniqueRatingClickListener
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import app.rating2.EcoRatingDialog
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.talsaLor.SubGradeData
import pl.calnenex.carsharing.data.main.FinalGradeItem
import pl.calnenex.carsharing.databinding.FragmentFinalGradeBinding
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class FinalGradeFragment : FinalGradeBaseFragment(), FinalGradeView,
    PassengerActionsListener {

    @Inject
    lateinit var mPresenter: RideSummaryPresenter
    override val layoutId: Int = R.layout.fragment_final_grade

    private val finalGradeBinding: FragmentFinalGradeBinding by viewBinding(FragmentFinalGradeBinding::bind)

    /**
     * The same presenter, typed by its contract so the router can be set on it.
     */
    val presenterWithRouter: FinalGradePresenterContract
        get() = mPresenter

    override fun setupView() {
        val finalGrade = arguments?.getParcelable<FinalGradeItem>("BUNDLE_FINAL_GRADE_ITEM")
        mPresenter.apply {
            analyticsManager.logFinalGradeShown()
            // Binding comes before the grade is shown or requested, so the presenter already holds
            // this view for any result it delivers.
            bindView(this@FinalGradeFragment)
            // Without a grade in the arguments it is loaded instead
            finalGrade?.let {
                // When no grade is passed, failures of the summary request go to NoOpFunction and
                // are dropped. The request's disposable joins the presenter's disposables.
                showSummary(it)
            } ?: reservationLogic.getReservationSummary(AccountDeclarationHandler(mPresenter, 2), NoOpFunction).addTo(disposables)
        }

        presenterWithRouter.setRouter(this)

        finalGradeBinding.apply {
            finalGradeSpeed.setOnClickListener(SpeedRatingClickListener(this@FinalGradeFragment, 1))
            finalGradeTechnique.setOnClickListener(TechniqueRatingClickListener(this@FinalGradeFragment, 1))
        }
    }

    override fun showSubGradeDialog(gradeData: SubGradeData?) {
        val subGradeDialog = EcoRatingDialog()
        // gradeData may be null and is stored in the bundle as is. childFragmentManager keeps the
        // dialog inside this fragment's lifecycle.
        subGradeDialog.arguments = bundleOf(Pair("TalsaLorDialog.GradeData", gradeData))
        subGradeDialog.show(childFragmentManager, "TalsaLorDialog")
    }


    override fun showFinalGrade(
        reservationDistance: String?,
        reservationTime: String?,
        rating: String?,
        ratingColor: Int?,
        speedRating: Double?,
        techniqueRating: Double?
    ) {
        finalGradeBinding.apply {
            finalGradeView.setGradeValue(rating)
            finalGradeDistanceTv.text = reservationDistance
            finalGradeTimeTv.text = reservationTime

            // ratingColor must be non-null here, because the !! throws a NullPointerException
            // otherwise. The smart cast then lets the pin reuse the value.
            finalGradeBgIv.setColorFilter(ratingColor!!)
            finalGradePinIv.setColorFilter(ratingColor)

            finalGradeSpeed.apply {
                // Each star bar is reset to black before its value is set, and that value may be
                // null.
                setDefaultStarsColor(R.color.colorBlack)
                setValue(speedRating)
            }

            finalGradeTechnique.apply {
                setDefaultStarsColor(R.color.colorBlack)
                setValue(techniqueRating)
            }
        }
    }

    override fun onCancel() {
        mPresenter.release()
    }

    override fun onCleanup() {
        mPresenter.disposeAll()
    }

    companion object
}
