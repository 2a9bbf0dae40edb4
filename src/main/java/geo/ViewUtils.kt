package geo

import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import app.carsharing.support.hide
import app.carsharing.support.makeInvisible
import app.carsharing.support.requestPermission
import app.carsharing.support.show
import app.carsharing.support.showShortToast

/** The view helpers of app.carsharing.support under the names the document scanner calls them. */
object ViewUtils {
    fun show(view: View) = view.show()

    /** Invisible: the view keeps its place in the layout. */
    fun hide(view: View) = view.makeInvisible()

    /** Gone: the view gives up its place. */
    fun gone(view: View) = view.hide()

    fun showToast(context: Context, @StringRes message: Int) = context.showShortToast(message)

    /** Asks for [permission] (see FragmentActivity.requestPermission) and gives its launcher. */
    fun registerPermission(
        activity: FragmentActivity,
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onShowRationale: () -> Unit
    ): ActivityResultLauncher<String> = activity.requestPermission(permission, onGranted, onDenied, onShowRationale)

    /**
     * In [view]'s layout (a ConstraintLayout), anchors the bottom of the view [viewId] to the top
     * of [anchorBottom], [margin] pixels above it, in place of its vertical constraints.
     */
    fun modifyVerticalParameters(view: View, viewId: Int, anchorBottom: Int, margin: Int) {
        val layout = view.parent as ConstraintLayout
        with(ConstraintSet()) {
            clone(layout)
            clear(viewId, ConstraintSet.TOP)
            clear(viewId, ConstraintSet.BOTTOM)
            connect(viewId, ConstraintSet.BOTTOM, anchorBottom, ConstraintSet.TOP, margin)
            applyTo(layout)
        }
    }
}
