/*
 * Builds a SimpleButtonBinding after checking, in order, that the lost items button, description
 * and title exist. The id variable tracks the view being checked, so a failure names that view.
 * Only the root, cast to ConstraintLayout, and the button go into the binding; the two TextViews
 * are checked but not kept.
 */
package hilt.fragment.base

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder
import app.ui.binding.SimpleButtonBinding
import pl.express.traficar.R

internal object LostItemsBindingFactory : (View) -> SimpleButtonBinding {

    override fun invoke(view: View): SimpleButtonBinding {
        // id of the view that is checked last, reported when it is missing
        var id = R.id.lostItemsButton
        val button = ViewFinder.findChildViewById(R.id.lostItemsButton, view) as Button?
        if (button != null) {
            id = R.id.lostItemsDescription
            // A missing description stops the chain here, so the title is never looked up and the
            // error names the description.
            if (ViewFinder.findChildViewById(R.id.lostItemsDescription, view) as TextView? != null) {
                id = R.id.lostItemsTitle
                if (ViewFinder.findChildViewById(R.id.lostItemsTitle, view) as TextView? != null) {
                    return SimpleButtonBinding(
                        view as ConstraintLayout,
                        button,
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
