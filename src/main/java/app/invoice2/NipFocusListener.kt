/*
 * When the NIP field loses focus, looks up company data for the presenter's current NIP and fills
 * both the presenter and the form with the result.
 */
package app.invoice2

import android.view.View
import rx.RxUtils

class NipFocusListener(
    private val fragment: InvoiceFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, focus: Boolean) {
        // Gaining focus does nothing; each loss of focus with a usable NIP sends a new request,
        // even if the NIP is unchanged.
        if (!focus) {
            val presenter = fragment.mPresenter
            // A null or empty NIP sends nothing, so an empty field never triggers a lookup.
            presenter.nip?.takeIf { it.isNotEmpty() }?.let {
                // The subscription is added to presenter.disposables, so onBackClicked disposes it
                // along with the rest.
                RxUtils.subscribe(
                    presenter.invoiceRequest.getCompanyDataByNip(
                        nip = it,
                        view = presenter.view,
                        onSuccessCallback = { response ->
                            val data = response.subjects
                            presenter.companyName = data.name
                            presenter.street = data.street
                            presenter.houseNr = data.houseNr
                            presenter.flatNr = data.flatNr
                            presenter.postcode = data.postcode
                            presenter.city = data.city
                            presenter.view?.let {
                                it.setName(data.name)
                                it.setNip(data.nip)
                                it.setStreet(data.street)
                                it.setHouseNo(data.houseNr)
                                it.setFlatNo(data.flatNr)
                                it.setPostalCode(data.postcode)
                                it.setCity(data.city)
                            }
                        }
                    ),
                    presenter.disposables
                )
            }
        }
    }
}
