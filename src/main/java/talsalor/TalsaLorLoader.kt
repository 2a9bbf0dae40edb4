package talsalor

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable

interface TalsaLorLoader {
    /**
     * Returns the subscription so the caller can dispose it once the result is no longer wanted.
     */
    fun loadTalsaLor(
        host: DialogHost?,
        onSuccessCallback: (BeginEvent.Schematic) -> Unit,
        onSpecificErrorCallback: (GestureState) -> Unit
    ): Disposable
}
