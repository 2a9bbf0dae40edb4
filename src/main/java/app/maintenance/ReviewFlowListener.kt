/*
 * Handles a finished request for ReviewInfo. On success it launches the review flow on owner and
 * calls onDone once that flow completes; on failure it logs and calls onDone at once.
 */
package app.maintenance

import pl.calnenex.carsharing.ui.base.BaseActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import logging.Logger

internal class ReviewFlowListener(
    private val onDone: () -> Unit,
    private val manager: ReviewManager,
    private val owner: BaseActivity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // A successful task with a null result launches no flow, so onDone is not called.
            val flow = reviewInfo?.let { manager.launchReviewFlow(owner, it) }
            flow?.addOnCompleteListener {
                Logger.d()
                onDone()
            }
        } else {
            Logger.e()
            onDone()
        }
    }
}
