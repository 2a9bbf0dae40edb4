/*
 * Acts as an onSubscribe hook that calls showRetry on the host, if there is one, and ignores the
 * Disposable.
 */
package registration

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class CloseOnSuccessConsumer(
    private val dialogHost: DialogHost?
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        dialogHost?.showRetry()
    }
}
