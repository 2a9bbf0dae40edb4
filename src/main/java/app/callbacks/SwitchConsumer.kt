package app.callbacks

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.ui.main.MainPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * kind picks the cast: 0 needs a MainPresenter target, any other kind a DialogHost. A mismatch
 * throws ClassCastException.
 */
class SwitchConsumer(
    private val target: Any,
    private val kind: Int,
) : Consumer<Disposable> {
    /**
     * The Disposable passed in is not read by either branch.
     */
    override fun accept(it: Disposable) {
        when (kind) {
            0 -> {
                val t = target as MainPresenter
                (t.view as MainView?)?.refreshMainScreen()
            }
            else -> {
                val t = target as DialogHost?
                t?.showRetry()
            }
        }
    }
}
