package app.photo2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import pl.calnenex.carsharing.ui.camera.CameraActivity

class InsetsMarginListener(
    private val activity: CameraActivity
) : OnApplyWindowInsetsListener {

    /**
     * Margins are increased by the inset amounts, not replaced, so every call adds to the margins
     * already set. Top-anchored views use b of the system-bar insets, and bottom-anchored views
     * use d. Left and right margins come from a and c of the cutout insets.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        // 7: system bars, 128: display cutout
        val insetsTop = insets.a.f(7)
        val insetsHorizontal = insets.a.f(128)

        val weIntroParams = activity.binding.weIntro.layoutParams as ConstraintLayout.LayoutParams
        weIntroParams.topMargin += insetsTop.b
        weIntroParams.leftMargin += insetsHorizontal.a
        weIntroParams.rightMargin += insetsHorizontal.c
        // Assigning layoutParams back requests a new layout, so the changed margins take effect.
        activity.binding.weIntro.layoutParams = weIntroParams

        val tvDescParams = activity.binding.tvDesc.layoutParams as ConstraintLayout.LayoutParams
        tvDescParams.topMargin += insetsTop.b
        tvDescParams.leftMargin += insetsHorizontal.a
        tvDescParams.rightMargin += insetsHorizontal.c
        activity.binding.tvDesc.layoutParams = tvDescParams

        // progBar, tvLoading, btnFinish and btnPhoto are shifted from the bottom instead of the
        // top.
        val progBarParams = activity.binding.progBar.layoutParams as ConstraintLayout.LayoutParams
        progBarParams.bottomMargin += insetsTop.d
        progBarParams.leftMargin += insetsHorizontal.a
        progBarParams.rightMargin += insetsHorizontal.c
        activity.binding.progBar.layoutParams = progBarParams

        val tvLoadingParams = activity.binding.tvLoading.layoutParams as ConstraintLayout.LayoutParams
        tvLoadingParams.bottomMargin += insetsTop.d
        tvLoadingParams.leftMargin += insetsHorizontal.a
        tvLoadingParams.rightMargin += insetsHorizontal.c
        activity.binding.tvLoading.layoutParams = tvLoadingParams

        val btnFinishParams = activity.binding.btnFinish.layoutParams as ConstraintLayout.LayoutParams
        btnFinishParams.bottomMargin += insetsTop.d
        btnFinishParams.leftMargin += insetsHorizontal.a
        btnFinishParams.rightMargin += insetsHorizontal.c
        activity.binding.btnFinish.layoutParams = btnFinishParams

        val btnPhotoParams = activity.binding.btnPhoto.layoutParams as ConstraintLayout.LayoutParams
        btnPhotoParams.bottomMargin += insetsTop.d
        btnPhotoParams.leftMargin += insetsHorizontal.a
        btnPhotoParams.rightMargin += insetsHorizontal.c
        activity.binding.btnPhoto.layoutParams = btnPhotoParams

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
