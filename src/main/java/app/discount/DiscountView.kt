/*
 * View contract for showing a code error and toggling the submit button.
 */
package app.discount

import app.maintenance.ScreenView2

interface DiscountView: ScreenView2  {
    fun showCodeError(error: String)
    fun enableSubmit()
    fun disableSubmit()
}
