/*
 * Screen contract for editing an address, with loading, success and save callbacks.
 */
package address

import app.maintenance.NavigationRouter

interface AddressEditView : NavigationRouter {

    fun showLoading()

    fun showSuccess()

    fun showDialog()

    fun onSaveClicked()
}
