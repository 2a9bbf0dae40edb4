/*
 * One callback class whose behaviour is picked by id: 0 shows an error message on a
 * SolveToPresenter's view, and any other id sets a NotificationBar's yes and no buttons using a
 * CameraActivity's strings.
 */
package app.pro

import app.pelvolin.OnClickAction
import app.photo2.PermissionRequestLambda
import app.toast.MessageType
import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R

class CameraDialogLambda(private val id: Int, private val obj: Any) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        // obj and o are cast to a different type in each branch, so an id that does not match
        // obj's type throws ClassCastException.
        when (id) {
            0 -> (obj as SolveToPresenter).view?.showInfoMessage(
                R.string.error_something_went_wrong,
                R.string.error_something_solveto_went_wrong,
                MessageType.ERROR
            )
            else -> with(o as NotificationBar) {
                with(obj as CameraActivity) {
                    setPositiveButton(
                        getString(R.string.yes), PermissionRequestLambda(obj as CameraActivity, o)
                    )
                    setNegativeButton(getString(R.string.no), OnClickAction(1, o, obj))
                }
            }
        }
    }

}
