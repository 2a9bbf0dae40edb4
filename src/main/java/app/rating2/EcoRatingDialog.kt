/*
 * Shows a full-screen dialog for one sub-grade, read as a SubGradeData from the fragment arguments
 * under ECORATINGDATA. The close button uses DialogClickListener kind 0, which dismisses this
 * dialog allowing state loss. The grade view, the two texts and the image are filled only when the
 * parcelable is present; otherwise the layout defaults remain.
 */
package app.rating2

import android.graphics.Color
import app.carsharing.support.ImageLoader
import app.maintenance.BaseDialogFragment2
import app.maintenance.viewBinding
import app.format.AppFormatter
import app.ui.binding.DialogTalsalorBinding
import pl.calnenex.carsharing.data.api.talsaLor.SubGradeData
import pl.express.traficar.R

class EcoRatingDialog : BaseDialogFragment2() {
    override fun getLayoutResId() = R.layout.dialog_talsalor
    override fun getTheme() = R.style.DialogTheme
    override fun isFullScreen() = true

    private val binding: DialogTalsalorBinding by viewBinding(DialogTalsalorBinding::bind)

    override fun setupViews() {
        binding.talsalorDialogBtn.setOnClickListener(DialogClickListener(this@EcoRatingDialog, 0))

        arguments?.getParcelable<SubGradeData>(ECORATINGDATA)?.let { ecoRatingData ->

            binding.run {
                talsaLorSubGradeView.apply {
                    // When subrating is null, a null rating is passed to
                    // AppFormatter.formatRating. The title, the description and the image URL
                    // below are then also null, while type and color still come from SubGradeData
                    // itself.
                    setGradeValue(AppFormatter.formatRating(ecoRatingData.subrating?.rating))
                    setGradeType(ecoRatingData.type)
                    setBackgroundViewColor(ecoRatingData.color)
                    setGradeColor(Color.WHITE)
                }
                talsaLorDetailsGradeTitle.text = ecoRatingData.subrating?.tip
                talsaLorDetailsGradeDescription.text = ecoRatingData.subrating?.subTip

                ImageLoader.load(talsaLorDialogIv, ecoRatingData.subrating?.imageUrl)
            }
        }
    }

    companion object {
        const val ECORATINGDATA = "TalsaLorDialog.GradeData"
    }
}
