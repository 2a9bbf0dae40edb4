/*
 * Shifts the camera screen's controls so they clear the system bars and display cutout, as a
 * window-insets listener tied to one CameraActivity. The two Insets fields remember what has been
 * applied so far; each callback adds only the difference and then stores the new values, so these
 * fields and the views' margins must stay in step. Two header views and four bottom controls are
 * moved, all through the activity's view binding.
 */
package app.photo2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import pl.calnenex.carsharing.ui.camera.CameraActivity

class InsetsMarginListener(
    private val activity: CameraActivity
) : OnApplyWindowInsetsListener {

    /**
     * Both start at zero, so the first call applies the full insets.
     */
    private var appliedBars = Insets.NONE
    private var appliedCutout = Insets.NONE

    /**
     * Margins are adjusted by the change in inset amounts since the previous call, so repeated calls
     * do not add up. Top-anchored views use the top of the system-bar insets, and bottom-anchored
     * views the bottom. Left and right margins come from the cutout insets.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        // If the bars go from a top of 0 to a top of 63, the delta top is 63; a repeat call with
        // the same insets gives 0 and leaves the margins unchanged, while shrinking insets give a
        // negative delta that removes margin.
        val insetsTop = Insets.subtract(barInsets, appliedBars)
        val insetsHorizontal = Insets.subtract(cutoutInsets, appliedCutout)
        // Saved before the margins change, so the next call measures its delta from these values.
        appliedBars = barInsets
        appliedCutout = cutoutInsets

        val weIntroParams = activity.binding.cameraCloseBtn.layoutParams as ConstraintLayout.LayoutParams
        weIntroParams.topMargin += insetsTop.top
        weIntroParams.leftMargin += insetsHorizontal.left
        weIntroParams.rightMargin += insetsHorizontal.right
        // Reassigning layoutParams makes the view request a new layout with the changed margins.
        activity.binding.cameraCloseBtn.layoutParams = weIntroParams

        val tvDescParams = activity.binding.cameraHeaderTextView.layoutParams as ConstraintLayout.LayoutParams
        tvDescParams.topMargin += insetsTop.top
        tvDescParams.leftMargin += insetsHorizontal.left
        tvDescParams.rightMargin += insetsHorizontal.right
        activity.binding.cameraHeaderTextView.layoutParams = tvDescParams

        // The preview, gallery, flash and shutter controls are shifted from the bottom instead of the
        // top.
        val progBarParams = activity.binding.lastImagePreview.layoutParams as ConstraintLayout.LayoutParams
        progBarParams.bottomMargin += insetsTop.bottom
        progBarParams.leftMargin += insetsHorizontal.left
        progBarParams.rightMargin += insetsHorizontal.right
        activity.binding.lastImagePreview.layoutParams = progBarParams

        val tvLoadingParams = activity.binding.pickPhotoFromGalleryButton.layoutParams as ConstraintLayout.LayoutParams
        tvLoadingParams.bottomMargin += insetsTop.bottom
        tvLoadingParams.leftMargin += insetsHorizontal.left
        tvLoadingParams.rightMargin += insetsHorizontal.right
        activity.binding.pickPhotoFromGalleryButton.layoutParams = tvLoadingParams

        val btnFinishParams = activity.binding.cameraFlashButton.layoutParams as ConstraintLayout.LayoutParams
        btnFinishParams.bottomMargin += insetsTop.bottom
        btnFinishParams.leftMargin += insetsHorizontal.left
        btnFinishParams.rightMargin += insetsHorizontal.right
        activity.binding.cameraFlashButton.layoutParams = btnFinishParams

        val btnPhotoParams = activity.binding.takePhotoButton.layoutParams as ConstraintLayout.LayoutParams
        btnPhotoParams.bottomMargin += insetsTop.bottom
        btnPhotoParams.leftMargin += insetsHorizontal.left
        btnPhotoParams.rightMargin += insetsHorizontal.right
        activity.binding.takePhotoButton.layoutParams = btnPhotoParams

        // The original insets are returned without consuming any part of them.
        return insets
    }
}
