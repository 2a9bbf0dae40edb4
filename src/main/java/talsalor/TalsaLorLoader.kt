package talsalor

import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.talsaLor.TalsaLor

interface TalsaLorLoader {
    /**
     * Returns the subscription so the caller can dispose it once the result is no longer wanted.
     */
    fun loadTalsaLor(
        host: DialogHost?,
        onSuccessCallback: (TalsaLor) -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable
}
