package app.lostitems

import android.view.View
import io.reactivex.rxjava3.kotlin.addTo
import app.ui.binding.FragmentLostItemsInCarBinding

class LostItemsCheckListener(
    private val fragment: LostItemsInCarFragment,
    private val binding: FragmentLostItemsInCarBinding
) : View.OnClickListener {

    /**
     * The checkbox state picks the call: checked sets the lost-items alert, unchecked removes it.
     */
    override fun onClick(view: View) {
        fragment.mPresenter.apply {
            val isLostItems = binding.lostToggleCb.isChecked
            // Nothing is sent without a reservation id.
            reservationId?.let { id ->
                if (isLostItems) {
                    // Success is ignored; a failure turns the switch off and shows the error. The
                    // subscription is added to the presenter's disposables.
                    reservationLogic.createNotificationAlert(
                        id.toLong(),
                        this.view,
                        {},
                        ErrorHandlerLambda(0, this)
                    ).addTo(disposables)
                } else {
                    reservationLogic.deleteNotificationAlert(
                        id.toLong(),
                        this.view,
                        {},
                        ResultHandlerLambda(0, this)
                    ).addTo(disposables)
                }
            }
        }
    }
}
