/*
 * Re-anchors a view inside a NotificationBar's card. It clones the container's current constraints
 * into the bar's shared ConstraintSet, links the START edge of the first id to the START edge of
 * the second, then applies the result back.
 */
package app.toast

import androidx.constraintlayout.widget.ConstraintSet
import pl.calnenex.carsharing.util.views.notification.NotificationBarView

class LayoutUpdater(
    val bar: NotificationBar,
    val notificationView: NotificationBarView,
) : (Int, Int) -> Unit {
    override fun invoke(idPositive: Int, idContainer: Int) {
        return bar.constraintSet.run {
            clone(notificationView.container)
            connect(idPositive,
                ConstraintSet.START, idContainer, ConstraintSet.START)
            connect(
                idPositive, ConstraintSet.START, idContainer, ConstraintSet.START
            )
            applyTo(notificationView.container)
        }
    }
}
