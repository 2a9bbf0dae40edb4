package accountform

import app.analytics.EventSink
import app.resources.ResourceProvider

/**
 * What the card form hands to its presenter: each field's edits, the two links, the remember-card
 * box and the save button. The presenter keeps the form's values and reports back through view.
 */
interface CardInfoContract {
    val view: AccountFormView?
    val resourceProvider: ResourceProvider
    val eventSink: EventSink

    /** The remember-card agreement; saving a new card needs it. */
    var isChecked: Boolean
    var securityCode: String?

    /** Whether the form's extra information is shown. */
    var isExpanded: Boolean

    fun onSaveClicked()
    fun onNumberChanged(number: String)
    fun onExpiryDateChanged(date: String)
    fun onNameChanged(name: String)
    fun onRememberCardChecked(checked: Boolean)
    fun onPaymentTermsClicked()
    fun onRodoClicked()
}
