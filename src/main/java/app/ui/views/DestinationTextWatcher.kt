/*
 * Keeps the presenter's destination in step with the text field: after every edit it stores the
 * text, rechecks whether submitting is allowed and shows the character count.
 */
package app.ui.views

import android.text.Editable
import android.text.TextWatcher
import pl.calnenex.carsharing.databinding.FragmentTripDestinationBinding
import pl.express.traficar.R

class DestinationTextWatcher(
    private val fragment: TripDestinationFragment,
    private val binding: FragmentTripDestinationBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        (fragment.presenter as BusinessTripPresenter).destination = s.toString()
        (fragment.presenter as BusinessTripPresenter).updateSubmitState()
        // A null Editable counts as length 0 for the counter.
        binding.destinationCharCounterTv.text = fragment.getString(R.string.trip_justification_and_destination_counter, s?.length ?: 0)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
