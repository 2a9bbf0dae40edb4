/*
 * Serves two owners. As an input listener it stores the typed text as the street of the
 * edit-profile presenter's address. As an insets listener it pads a FillDrivingLicenceFragment's
 * root above the keyboard. Each role casts owner to a different fragment type, so the wrong
 * pairing throws ClassCastException.
 */
package address

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import pl.calnenex.carsharing.util.views.InputView
import app.drivinglicence.FillDrivingLicenceFragment
import app.maintenance.BaseScreenFragment

class AddressFormListener(private val owner: BaseScreenFragment) : InputView.InputListener,
    OnApplyWindowInsetsListener {
    override fun onInputChanged(value: String) {
        with(owner as EditProfileFragment) {
            (presenter as EditProfilePresenter).address = (presenter as EditProfilePresenter).address.copy(street = value)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(owner as FillDrivingLicenceFragment) {
            // Keeps the content above the on-screen keyboard
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Bottom padding equals the keyboard height, for example 800 px while the keyboard is
            // open and 0 once it is hidden.
            binding.root.updatePadding(bottom = imeInsets.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            return insets
        }
    }
}
