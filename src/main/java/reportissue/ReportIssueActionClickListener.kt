/*
 * Click handler whose type selects one of three screens. Type 0 validates the report-issue form
 * and sends the report; type 1 opens the account verification dialog from the device verification
 * screen. Any other type applies the filter screen's edited model: it either collapses the screen
 * when nothing changed, or saves the model, records per-filter analytics and posts session events.
 * Every branch casts the fragment to the screen it expects, so the type must match the fragment
 * passed in.
 */
package reportissue

import android.view.View
import app.maintenance.BaseScreenFragment
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.collections.emptyList
import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.api.reportIssue.SendReportRequestData
import pl.calnenex.carsharing.ui.main.MainSessionEvent
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment
import pl.express.traficar.R
import verification.DeviceVerificationFragment
import verifyaccount.VerifyAccountDialog
import carfilter.FilterFragment
import carfilter.FilterPresenter
import carfilter.FilterScreen

class ReportIssueActionClickListener(val view: BaseScreenFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (view as ReportIssueFragment).run {
                    with(presenter) {
                        // Builds the ids in the same order as the photos; with no photo list the
                        // id list stays empty, and any photo without an id throws.
                        val photoIds = mutableListOf<String>().apply {
                            photos?.forEachIndexed { index, photo ->
                                add(index, photo.id!!)
                            }
                        }
                        // Checks run in a fixed order, so a form with no fault type and no
                        // description only shows the pick-issue message; -1 stands for no fault
                        // type picked.
                        if (faultTypeId == -1) {
                            (view as ReportIssueCallbacks?)?.showInfoRes(R.string.report_issue_pick_issue)
                        } else if (description.isNullOrEmpty()) {
                            (view as ReportIssueCallbacks?)?.showDescriptionRequired()
                        } else {
                            // The second argument is always sent as an empty list from this
                            // handler.
                            val data = SendReportRequestData(description, emptyList(), faultTypeId, photoIds)
                            // Success and failure are handled by SendReportSuccess and
                            // SendReportFailure with kind 0, and the request is tied to the
                            // presenter's disposables.
                            reportLogic.sendReport(data,
                                view,
                                SendReportSuccess(this),
                                SendReportFailure(this, 0)).addTo(disposables)
                        }
                    }
                }
            }

            1 -> {
                (view as DeviceVerificationFragment).run {
                    // The payment method reference is passed to the dialog, which calls it later
                    // on this fragment.
                    VerifyAccountDialog.newInstance(::makeVerificationPayment)
                        .showFragment(childFragmentManager, "VerifyAccountDialog")
                }
            }

            else -> {
                (view as FilterFragment).run {
                    with(mPresenter) {
                        // The local copy keeps the same config object, so the later assignment
                        // changes the stored config.
                        val config = config
                        val initialModel = config.filterModel
                        // Refreshes the car filters from the currently filtered cars before
                        // comparing, so the comparison uses up-to-date filters.
                        currentModel?.carFilters = this.carLogic.mapFilterItems(this.filteredCars)
                        // With no current model, a new default model is compared against the saved
                        // one.
                        val newModel = currentModel ?: FilterModel()
                        // Equal models mean nothing changed, so the screen only collapses and no
                        // per-filter events are tracked.
                        if (newModel == initialModel) {
                            (view as FilterScreen?)?.collapse()
                        } else {
                            config.filterModel = newModel

                            // Tracks only filters that are new or whose map visibility changed: if
                            // the saved model shows model 5 on the map and the new one hides it,
                            // one toggle event for model 5 is sent; unchanged filters send none.
                            newModel.carFilters.forEach { carFilter ->
                                val initialModelValue =
                                    initialModel.carFilters.find { it.carModelId == carFilter.carModelId }
                                if (initialModelValue == null || carFilter.showOnMap != initialModelValue.showOnMap) {
                                    analyticsManager.trackFilterToggle(
                                        carFilter.name,
                                        carFilter.showOnMap
                                    )
                                }
                            }

                            (view as FilterScreen?)?.postEvent(MainSessionEvent.SessionStarted)
                            (view as FilterScreen?)?.postEvent(MainSessionEvent.SessionEnded)
                        }
                        // Runs on both paths, so each apply tap is counted even when nothing
                        // changed.
                        analyticsManager.trackEventFilterSelected()
                    }
                }
            }
        }

    }


}
