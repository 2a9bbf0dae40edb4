/*
 * Builds the dialog's view binding from its inflated root, for the dialog's
 * `create(ClosingErrorBindingFunction)` delegate. The root must be a ConstraintLayout, or the cast
 * throws ClassCastException. Each child is found by its id. The first id that is not found throws
 * a NullPointerException naming that resource. The argument order has to match the binding
 * constructor's parameter order, because the views are passed by position.
 */
package app.quarofen

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogCarClosingErrorBinding
import pl.express.traficar.R

object ClosingErrorBindingFunction: (View) -> DialogCarClosingErrorBinding {
        override fun invoke(view: View): DialogCarClosingErrorBinding {
            return view.run {
                // The whole binding is built in one pass, so a layout missing any one of these
                // views fails at creation instead of later on first use.
                DialogCarClosingErrorBinding(
                        this as ConstraintLayout,
                        findViewById<Button>(R.id.carErrorCancelBtn) ?: run { missingView(view, R.id.carErrorCancelBtn) },
                        findViewById<Button>(R.id.carErrorEndRentalBtn) ?: run { missingView(view, R.id.carErrorEndRentalBtn) },
                        findViewById<TextView>(R.id.carErrorHelplineTv) ?: run { missingView(view, R.id.carErrorHelplineTv) },
                        findViewById<ImageView>(R.id.car_error_image) ?: run { missingView(view, R.id.car_error_image) },
                        findViewById<Button>(R.id.carErrorReturnBtn) ?: run { missingView(view, R.id.carErrorReturnBtn) },
                        findViewById<TextView>(R.id.carErrorT1) ?: run { missingView(view, R.id.carErrorT1) },
                        findViewById<TextView>(R.id.carErrorT2) ?: run { missingView(view, R.id.carErrorT2) },
                        findViewById<TextView>(R.id.carErrorT3) ?: run { missingView(view, R.id.carErrorT3) },
                        findViewById<TextView>(R.id.carErrorT4) ?: run { missingView(view, R.id.carErrorT4) },
                        findViewById<RecyclerView>(R.id.recyclerView) ?: run { missingView(view, R.id.recyclerView) }
                )
            }
        }

        /**
         * Returning Nothing lets it sit on the right of each elvis while the binding still gets a
         * non-null view. The message uses getResourceName, which gives the package-qualified name
         * of the id rather than its number.
         */
        fun View.missingView(view: View, idInt: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idInt)}")
    }
