/*
 * The view contract the address code drives: per-field error messages, rewriting the post code,
 * and the checkbox state.
 */
package app.address

import app.maintenance.ScreenView2

interface AddressView : ScreenView2 {
    fun showStreetNoError(message: String)
    fun showStreetError(message: String)
    fun updatePostCode(postCode: String)
    fun setCheckboxChecked(checked: Boolean)
    fun showPostCodeError(message: String)
    fun showCityError(message: String)
}
