/*
 * Contract through which the invoice screen is driven: each setter fills one form field, each
 * show…Error method flags one field, and the remaining methods report saving.
 */
package app.invoice2

import app.maintenance.ScreenView2

interface InvoiceView : ScreenView2 {
    fun showNipError()
    fun setStreet(street: String)
    fun onDataSaved()
    fun showSaveError()
    fun showStreetError()
    fun setFlatNo(flatNo: String)
    fun showNameError()
    fun setCountryCode(countryCode: String)
    fun setHouseNo(houseNo: String)
    fun showSaveSuccess()
    fun showCityError()
    fun setPostalCode(postalCode: String)
    fun showHouseNoError()
    fun setCity(city: String)
    fun showPostalCodeError()
    fun setNip(nip: String)
    fun setName(name: String)
}
