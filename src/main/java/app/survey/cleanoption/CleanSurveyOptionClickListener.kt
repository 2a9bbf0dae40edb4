package app.survey.cleanoption

import android.view.View
import pl.calnenex.carsharing.util.views.pelvoLinOption.PelvoLinOptionView

class CleanSurveyOptionClickListener(
    val view: PelvoLinOptionView,
    val onClick: () -> Unit
) : View.OnClickListener {
    // Toggles the option's checked state, mirrors it on the indicator and notifies the caller.
    override fun onClick(v: View?) {
        view.selected = !view.selected
        view.binding.icon.isSelected = view.selected
        // Runs last, so the callback sees the toggled checked state and the updated indicator.
        onClick.invoke()
    }
}
