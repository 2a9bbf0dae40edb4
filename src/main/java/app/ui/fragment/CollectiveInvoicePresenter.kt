/*
 * Adds nothing to BasePresenter, whose view, router and lifecycle calls the dialog uses.
 */
package app.ui.fragment

import javax.inject.Inject
import app.maintenance.BasePresenter

class CollectiveInvoicePresenter @Inject constructor() :
    BasePresenter<Any, CollectiveInvoiceView>()
