/*
 * Serves two hosts. As an insets listener on a RadarFragment, it stores the bottom system-bar
 * inset in currentState and adds it to both the sheet height and the message's bottom margin. As
 * an input listener on a FillDataDialog, it copies each entered city into the presenter's user
 * data.
 */
package app.listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.carsharing.support.setLayoutHeightFromDimen
import driver.documents.FillDataDialog
import pl.calnenex.carsharing.util.views.InputView
import pl.express.traficar.R

class RadarSheetListener(private val fragment: Fragment) : OnApplyWindowInsetsListener, InputView.InputListener {

    // Keeps the radar bottom sheet and its message above the system bars.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = fragment as RadarFragment
        fragment.currentState = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

        fragment.binding
            .radarBottomSheet
            .setLayoutHeightFromDimen(
                R.dimen.radar_sheet_height,
                fragment.currentState
            )

        val layoutParams = fragment.binding.sheetMessageContainer.layoutParams as ConstraintLayout.LayoutParams
        // The base margin plus the inset; for example, a 42px margin and a 48px inset give 90px.
        layoutParams.bottomMargin =
            fragment.resources.getDimensionPixelSize(R.dimen.margin_16) + fragment.currentState
        // Assigning layoutParams back makes the view lay out again with the new margin.
        fragment.binding.sheetMessageContainer.layoutParams = layoutParams
        return insets
    }

    override fun onInputChanged(city: String) {
        val fragment = fragment as FillDataDialog
        fragment.presenter.userData.city = city
    }
}
