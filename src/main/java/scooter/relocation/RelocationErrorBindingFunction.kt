/*
 * Binds the relocation error layout by looking up the image, return button, subtitle and title in
 * turn. Only when all four exist does it wrap the root, cast to ConstraintLayout, together with
 * the button. The first missing view stops the chain, and that view is named in the thrown
 * NullPointerException.
 */
package scooter.relocation

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageButtonBinding
import pl.express.traficar.R

object RelocationErrorBindingFunction : (View) -> ImageButtonBinding {
    override fun invoke(view: View): ImageButtonBinding {
        // id always holds the last looked-up view, so the error names the missing one
        var id = R.id.car_error_image
        val imageView = view.findViewById<ImageView>(id)
        if (imageView != null) {
            id = R.id.carErrorReturnBtn
            val button = view.findViewById<Button>(id)
            if (button != null) {
                id = R.id.subtitle
                val textView = view.findViewById<TextView>(id)
                if (textView != null) {
                    id = R.id.title
                    val textView2 = view.findViewById<TextView>(id)
                    if (textView2 != null) {
                        // Only the root and the button are kept; the other three lookups just
                        // confirm that the layout contains them.
                        return ImageButtonBinding(
                            view as ConstraintLayout,
                            button
                        )
                    }
                }
            }
        }
        // For example, with the subtitle missing, id still holds R.id.subtitle here, so the
        // message names that view.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
