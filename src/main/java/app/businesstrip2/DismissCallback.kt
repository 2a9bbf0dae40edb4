package app.businesstrip2

import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class DismissCallback(
    private val target: DialogHost?,
    private val type: Int
) : Consumer<Disposable> {
    /**
     * If the target is non-null but not a ScreenView2, the cast throws ClassCastException.
     * doOnSubscribe then delivers it as onError.
     */
    override fun accept(disposable: Disposable) {
        // Any type other than 0 and 1 expects the target to be a ScreenView2
        when (type) {
            0 -> target?.showRetry()
            1 -> target?.showRetry()
            else -> (target as ScreenView2?)?.showRetry()
        }
    }
}
