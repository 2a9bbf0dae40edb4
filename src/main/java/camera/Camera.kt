package camera

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A camera whose release is followed through a future: AddressFieldListener, resolving that
 * future, hands it the future's completer once.
 */
class Camera {
    var releaseCompleter: CallbackToFutureAdapter.Completer<Void>? = null
}
