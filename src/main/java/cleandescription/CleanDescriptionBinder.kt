/*
 * Builds FragmentCleanDescriptionBinding from the fragment's inflated view by finding the
 * add-photo view, the text input, the option view and the send button by id. A missing view throws
 * NullPointerException naming its resource. The first missing view stops the remaining lookups.
 * The option view is only checked, not stored, so the binding gets three children plus the root
 * cast to ConstraintLayout.
 */
package cleandescription

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import pl.calnenex.carsharing.databinding.FragmentCleanDescriptionBinding
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView
import pl.calnenex.carsharing.util.views.pelvoLinOption.PelvoLinOptionView
import pl.express.traficar.R

internal object CleanDescriptionBinder : (View) -> FragmentCleanDescriptionBinding {

    override fun invoke(rootView: View): FragmentCleanDescriptionBinding {
        val R_id_addPhoto = R.id.addPhoto
        val addFileView = ViewBindings.findChildViewById<AddFileView>(rootView, R_id_addPhoto)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_addPhoto))
        val R_id_cleanInput = R.id.cleanInput
        val editText = ViewBindings.findChildViewById<EditText>(rootView, R_id_cleanInput)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_cleanInput))
        val R_id_cleanOption = R.id.cleanOption
        // A presence check only; the found PelvoLinOptionView is not passed to the binding.
        ViewBindings.findChildViewById<PelvoLinOptionView>(rootView, R_id_cleanOption)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_cleanOption))
        val R_id_sendBtn = R.id.sendBtn
        val button = ViewBindings.findChildViewById<Button>(rootView, R_id_sendBtn)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R_id_sendBtn))
        // Arguments are positional and must match the binding constructor's order. A root that is
        // not a ConstraintLayout throws ClassCastException.
        return FragmentCleanDescriptionBinding(
                rootView as ConstraintLayout,
                addFileView,
                editText,
                button
        )
    }

}
