/*
 * Handles a tap in two hosts chosen by action. With 0, the RadarFragment's presenter logs the tap,
 * shows loading and fetches radars for the current radar's car model ids, passing results to
 * SelectionCallback and SummaryCallbackLambda. Any other value treats the fragment as a
 * MaintenanceAbandonDialog. Once an abandon reason is set, it posts that reason as a whole-service
 * cancellation or as a support failure, depending on the dialog's cancelWholeServiceFlow flag.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.callbacks.ErrorDialogConfigurer
import app.callbacks.PhotoUploadHandler
import app.callbacks.SummaryCallbackLambda
import io.reactivex.rxjava3.kotlin.addTo
import maintenance.abandon.AbandonFlowAction
import maintenance.abandon.ConfirmAbandonAction
import maintenance.abandon.MaintenanceAbandonDialog

class RadarActionClickListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = fragment as RadarFragment
                var presenter = fragment.getPresenter()

                presenter.analyticsManager.trackRadarCarModelsClicked()

                presenter.view?.showLoading()

                // With no radar or no model ids nothing is fetched, so the fields showLoading
                // disabled above are enabled again.
                val carModelIds = presenter.radarLogic.getRadar()?.carModelIds
                    ?: run { presenter.view?.showError(); return }

                // The subscription joins presenter.disposables, so clearing them stops the fetch.
                presenter.radarLogic.fetchRadars(
                    carModelIds,
                    presenter.view,
                    SelectionCallback(presenter),
                    SummaryCallbackLambda(presenter, 1)
                ).addTo(presenter.disposables)
            }
            else -> {
                val fragment = fragment as MaintenanceAbandonDialog
                var presenter = fragment.presenter

                // Both flags are read from the dialog before branching, and logoutFlow only
                // reaches the support failure path.
                val logoutFlow = fragment.logoutFlow
                val cancelWholeServiceFlow = fragment.cancelWholeServiceFlow

                // With no abandon reason, nothing is posted and the tap has no effect.
                presenter.abandonReason?.let {
                    presenter.maintenanceLogic.apply {
                        if (cancelWholeServiceFlow) {
                            postDriverServiceCancelWithComment(
                                presenter.view,
                                it,
                                ConfirmAbandonAction(presenter),
                                ErrorDialogConfigurer(presenter, 1)
                            )
                        } else {
                            postDriverSupportFailureWithComment(
                                presenter.view,
                                it,
                                AbandonFlowAction(presenter, logoutFlow),
                                PhotoUploadHandler(presenter, 1)
                            )
                        }
                    }
                }
            }
        }
    }
}
