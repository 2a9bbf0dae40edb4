/*
 * Holds the customer logic, resource provider and event sink that the fragment and action classes
 * read directly. Its view is typed as HelpListView and its router as CustomerServiceView.
 */
package app.customerservice

import app.resources.ResourceProvider
import javax.inject.Inject
import app.maintenance.ScreenPresenter
import app.analytics.EventSink
import app.customer.CustomerLogic

class RequestHelpPresenter @Inject constructor(
        val customerLogic: CustomerLogic,
        val resProvider: ResourceProvider,
        val analyticsManager: EventSink
) : ScreenPresenter<HelpListView, CustomerServiceView>(), HelpPresenterContract
