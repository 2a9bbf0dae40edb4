/*
 * Adapts a one-string function type into the presenter's success-dialog call.
 */
package app.belrerio

class EmailCallback(private val presenter: SwitchRentalPresenter) : (String) -> Unit {
    override fun invoke(email: String) {
        presenter.showSwitchSuccess(email)
    }
}
