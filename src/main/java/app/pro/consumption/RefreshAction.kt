package app.pro.consumption

import companycard.OnCompanyCardLambda

// The id selects which of the two actions this shared function object runs. Serializable, as the
// pause sheet gets it in its arguments (MainActivity.showSuspendScooter).
class RefreshAction(@Transient private val action: Any, private val id: Int): () -> Unit, java.io.Serializable {
    override fun invoke() {
        when(id) {
            // Id 0 requires a RentalPresenter, any other id an OnCompanyCardLambda; otherwise
            // ClassCastException. The action is not saved with the arguments, so after a restore
            // nothing runs.
            0 -> (action as RentalPresenter?)?.checkReservation()
            else -> (action as OnCompanyCardLambda?)?.invoke()
        }
    }

}
