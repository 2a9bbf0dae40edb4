/*
 * Handles a tap on the confirm button: logs it, starts the return flow with the suspend handlers,
 * then shows the loading state and turns off clicks on the tapped view and its frame.
 */
package drametor

import android.view.View
import pl.calnenex.carsharing.databinding.FragmentDrameTorBinding

internal class ConfirmClickListener(
    private val fragment: SuspendRentalFragment,
    private val binding: FragmentDrameTorBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment.presenter as SuspendRentalPresenter) {
            analyticsManager.logSuspendRentalClicked()
            // Inside this block, this.view is the presenter's view, not the tapped button.
            rentalLogic.startReturnFlow(
                view = this.view,
                successHandler = SuspendRequestLambda(this),
                errorHandler = SuspendErrorHandler(this),
            )
        }
        with(binding.buttons) {
            showLoadingState()
            view.isClickable = false
            frameLayout.isClickable = false
        }
    }
}
