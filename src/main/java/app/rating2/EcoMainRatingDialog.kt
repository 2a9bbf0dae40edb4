/*
 * Shows a full-screen rating dialog filled from a GradeData that callers put in the fragment
 * arguments under Subratingdata. setupViews sets the close button to DialogDismissListener and the
 * share button to RatingClickListener kind 0. That listener reads the public binding and
 * fileManager to capture the rating view and share it. Without arguments or the parcelable, only
 * the two buttons are set up and the views keep their layout defaults.
 */
package app.rating2

import android.graphics.Color
import javax.inject.Inject
import app.maintenance.viewBinding
import app.format.AppFormatter
import app.ui.binding.DialogTalsalorMainBinding
import pl.calnenex.carsharing.data.api.talsaLor.GradeData
import pl.express.traficar.R
import app.files.ImageStorage

class EcoMainRatingDialog : BaseRatingDialog() {
    override val layoutId = R.layout.dialog_talsalor_main

    /**
     * RatingClickListener uses this to save the captured screenshot, so it must be injected before
     * a share click or the lateinit access throws.
     */
    @Inject
    lateinit var fileManager: ImageStorage

    override fun getTheme() = R.style.DialogTheme

    override fun isFullScreen() = true

    override fun setupViews() {
        with(binding) {
            ecoMainRatingDialogBtn.setOnClickListener(DialogDismissListener(this@EcoMainRatingDialog))
            ecoMainRatingDialogShareBtn.setOnClickListener(RatingClickListener(this@EcoMainRatingDialog, 0))
        }
        val bundle = arguments
        if (bundle != null) {
            bundle.getParcelable<GradeData>(Subratingdata)?.let { ecoRatingSubrating ->
                with(binding) {
                    ecoMainRatingDetailsGradeTitle.text = ecoRatingSubrating.tip
                    ecoMainRatingDetailsGradeDescription.text = ecoRatingSubrating.subTip
                    ecoMainRatingDialogIv.setImageResource(AppFormatter.ratingIcon(ecoRatingSubrating.mainRating))
                    // Both grade views take the GradeData color as their background and white
                    // grade text. Both star rows are set to default white before their speed and
                    // technique values are applied.
                    with(ecoMainRatingGradeView) {
                        talsaLorMainGradeDistanceView.setDistance(ecoRatingSubrating.distance)
                        talsaLorMainGradeView.setGradeValue(ecoRatingSubrating.mainRatingStr)
                        talsaLorMainGradeView.setBackgroundViewColor(ecoRatingSubrating.color)
                        talsaLorMainGradeDistanceView.setBackgroundViewColor(ecoRatingSubrating.color)
                        talsaLorMainGradeView.setGradeColor(Color.WHITE)
                        talsaLorMainGradeDistanceView.setGradeColor(Color.WHITE)
                        historySpeedMainGrade.setDefaultStarsColor(R.color.colorWhite)
                        historyTechniqueMainGrade.setDefaultStarsColor(R.color.colorWhite)
                        historySpeedMainGrade.setValue(ecoRatingSubrating.speed)
                        historyTechniqueMainGrade.setValue(ecoRatingSubrating.technique)
                    }
                }
            }
        }
    }

    /**
     * Public so that RatingClickListener can hide and show the two buttons and draw ratingDialogCl
     * into a bitmap.
     */
    val binding: DialogTalsalorMainBinding by viewBinding(DialogTalsalorMainBinding::bind)
    companion object {
        // Argument key that setupViews reads the GradeData parcelable from; callers must use the
        // same key.
        const val Subratingdata = "EcoMainRatingDialog.Subrating"
    }
}
