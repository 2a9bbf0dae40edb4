/*
 * Builds the address form's binding from an inflated layout by finding each required child by ID.
 * FillDataFragment hands this function to its viewBinding delegate, so the inputs, checkbox and
 * save button it uses come from these lookups.
 */
package app.address

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.calnenex.carsharing.databinding.FragmentFillDataBinding
import app.ui.binding.ProgressStepsBinding
import pl.calnenex.carsharing.util.views.InputView
import pl.express.traficar.R

object FillDataBindingFunction : (View) -> FragmentFillDataBinding {
    override fun invoke(view: View): FragmentFillDataBinding {
        // Fails with the resource name of the first view missing from the layout.
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Lookups run in the order listed here. If several views are absent, the error names the
        // earliest one in this list.
        val checkBox = requireChild<CheckBox>(R.id.checkBox)
        val fdCityInput = requireChild<InputView>(R.id.fdCityInput)
        val fdFlatNumberInput = requireChild<InputView>(R.id.fdFlatNumberInput)
        val fdHomeNumberInput = requireChild<InputView>(R.id.fdHomeNumberInput)
        val fdSaveButton = requireChild<Button>(R.id.fdSaveButton)
        val fdStreetInput = requireChild<InputView>(R.id.fdStreetInput)
        val fdZipCodeInput = requireChild<InputView>(R.id.fdZipCodeInput)
        val loader = requireChild<LinearProgressIndicator>(R.id.loader)
        val progressSteps = requireChild<View>(R.id.progressSteps)
        // The nested step indicator is bound from its own root view, which must also exist in the
        // layout.
        ProgressStepsBinding.bind(progressSteps)
        val scrollView = requireChild<NestedScrollView>(R.id.scrollView)
        val subtitle = requireChild<TextView>(R.id.subtitle)
        val title = requireChild<TextView>(R.id.title)
        // The arguments are positional, so their order must match the FragmentFillDataBinding
        // constructor. The root cast throws ClassCastException unless the layout's root is a
        // ConstraintLayout.
        return FragmentFillDataBinding(
            view as ConstraintLayout,
            checkBox,
            fdCityInput,
            fdFlatNumberInput,
            fdHomeNumberInput,
            fdSaveButton,
            fdStreetInput,
            fdZipCodeInput,
            scrollView
        )
    }
}
