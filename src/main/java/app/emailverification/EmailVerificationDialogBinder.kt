/*
 * Builds the dialog's binding by looking up each required child by id and casting it to its widget
 * type. A missing id throws NullPointerException naming the resource, and a child of another type
 * throws ClassCastException. Layout edits must therefore keep these ids and types, and the root
 * must stay a ConstraintLayout.
 */
package app.emailverification

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.appsflyer.R as AppsflyerR
import pl.calnenex.carsharing.databinding.DialogEmailVerificationBinding
import pl.express.traficar.R

object EmailVerificationDialogBinder : (View) -> DialogEmailVerificationBinding {
    override fun invoke(view: View): DialogEmailVerificationBinding {
        fun bindRequiredView(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val description = bindRequiredView(R.id.description) as TextView
        val dialogBtnSentEmail = bindRequiredView(R.id.dialogBtnSentEmail) as Button
        val dialogButtonOK = bindRequiredView(R.id.dialogButtonOK) as Button
        val dialogSkipOK = bindRequiredView(R.id.dialogSkipOK) as Button
        // The icon must be present in the layout but is not kept in the binding
        bindRequiredView(AppsflyerR.id.icon) as ImageView
        val title = bindRequiredView(AppsflyerR.id.title) as TextView
        // The argument order must match the binding's constructor: root, description, the three
        // buttons, then title.
        return DialogEmailVerificationBinding(
                view as ConstraintLayout,
                description,
                dialogBtnSentEmail,
                dialogButtonOK,
                dialogSkipOK,
                title
        )
    }
}
