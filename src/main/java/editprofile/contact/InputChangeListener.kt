/*
 * Stores every input change in the presenter's pendingInput, so the presenter keeps the latest
 * typed value.
 */
package editprofile.contact

import pl.calnenex.carsharing.util.views.InputView

class InputChangeListener(private val fragment: ProfileContactFragment)
	: InputView.InputListener
{
	override fun onInputChanged(input: String) {
		fragment.mPresenter.pendingInput = input
	}
}
