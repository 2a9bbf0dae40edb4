/*
 * Handles the save button: after presenter.validate() passes, it builds a request from the
 * presenter's field properties and subscribes to it in presenter.disposables. In the
 * create-account flow it registers a business and then opens the collective-invoice dialog through
 * the router. Otherwise it sends updated invoice data, reports success or failure on the view and
 * tracks the save.
 */
package app.invoice2

import android.view.View
import rx.RxUtils
import pl.calnenex.carsharing.data.api.invoice.InvoiceRequestData
import pl.calnenex.carsharing.data.api.registration.BusinessInvoice
import pl.calnenex.carsharing.data.api.registration.Invoice

class SubmitClickListener(
    private val createAccountFlow: Boolean,
    private val fragment: InvoiceFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = fragment.mPresenter
        // The flow is fixed when the fragment builds this listener from its IS_CREATE_ACCOUNT_FLOW
        // argument.
        if (createAccountFlow) {
            if (presenter.validate()) {
                // BusinessInvoice carries no flat number, and a null country is sent as "PL"; the
                // error callback is empty, so this listener adds no reaction of its own to a
                // failed registration.
                RxUtils.subscribe(
                    presenter.accountLogic.registerBusiness(
                            invoice = BusinessInvoice(
                                name = presenter.companyName,
                                nip = presenter.nip,
                                street = presenter.street,
                                buildingNumber = presenter.houseNr,
                                postCode = presenter.postcode,
                                city = presenter.city,
                                country = presenter.country ?: "PL",
                            ),
                            view = presenter.view,
                            onSuccess = { presenter.router?.showCollectiveInvoiceDialog() },
                            onError = { }),
                    presenter.disposables
                )
            }
        } else {
            // Same check as in the branch above: a false result sends nothing.
            presenter.validate().takeIf { it }?.let {
                // Invoice includes flatNr and sends country as it is, null included; analytics get
                // the NIP, or "empty nip" when it is null.
                RxUtils.subscribe(
                    presenter.invoiceRequest.sendNewData(
                        invoice = InvoiceRequestData(
                            Invoice(
                                companyName = presenter.companyName,
                                nip = presenter.nip,
                                street = presenter.street,
                                houseNr = presenter.houseNr,
                                flatNr = presenter.flatNr,
                                postcode = presenter.postcode,
                                city = presenter.city,
                                country = presenter.country,
                            )
                        ),
                        view = presenter.view,
                        onSuccessCallback = {
                            presenter.view?.showSaveSuccess()
                            presenter.analyticsManager.trackInvoiceSaved(
                                presenter.nip ?: "empty nip"
                            )
                        },
                        onSpecificErrorCallback = { presenter.view?.showSaveError() }
                    ),
                    presenter.disposables
                )
            }
        }
    }
}
