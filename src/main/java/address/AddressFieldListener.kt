/*
 * Serves two owners. As an input listener it replaces the edit-profile presenter's address with a
 * copy whose streetNo is the typed value. As a future resolver it stores a camera's release
 * completer. Each role casts owner to its own type, so using the wrong role throws
 * ClassCastException.
 */
package address

import pl.calnenex.carsharing.util.views.InputView
import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.Camera
import dagger.hilt.internal.Preconditions

// Also resolves the release future of a camera when the owner is one
class AddressFieldListener(private val owner: Any) : InputView.InputListener,
    CallbackToFutureAdapter.Resolver<Void> {
    override fun onInputChanged(value: String) {
        with(owner as EditProfileFragment) {
            (presenter as EditProfilePresenter).address = (presenter as EditProfilePresenter).address.copy(streetNo = value)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val camera = owner as Camera
        // Throws IllegalStateException if a completer is already stored, so this can succeed only
        // once per Camera.
        Preconditions.checkState(
            camera.releaseCompleter == null,
            "Camera can only be released once, so release completer should be null on creation."
        )
        camera.releaseCompleter = completer
        // The returned string only labels the future for debugging.
        return "Release[camera=$camera]"
    }
}
