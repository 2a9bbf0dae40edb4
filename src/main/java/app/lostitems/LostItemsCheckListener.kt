package app.lostitems

import android.view.View
import io.reactivex.rxjava3.kotlin.addTo
import app.ui.binding.FragmentLostItemsInCarBinding

class LostItemsCheckListener(
    private val fragment: LostItemsInCarFragment,
    private val binding: FragmentLostItemsInCarBinding
) : View.OnClickListener {

    /**
     * The checkbox state picks the call: checked marks items found, unchecked marks them not
     * found.
     */
    override fun onClick(view: View) {
        fragment.mPresenter.apply {
            val isLostItems = binding.lostToggleCb.isChecked
            // Nothing is sent without a reservation id.
            reservationId?.let { id ->
                if (isLostItems) {
                    // Success is ignored and failures only print the stack trace; the subscription
                    // is added to the presenter's disposables.
                    reservationLogic.markFound(
                        id.toLong(),
                        this.view,
                        {},
                        {
                            onError { it.printStackTrace() }
                        }
                    ).addTo(disposables)
                } else {
                    reservationLogic.markNotFound(
                        id.toLong(),
                        this.view,
                        {},
                        {
                            onError { it.printStackTrace() }
                        }
                    ).addTo(disposables)
                }
            } ?: {
                // the lambda is only created here, never invoked
                onError { it.printStackTrace() }
            }
        }
    }
}
