/*
 * Holds the current and previous RenveNoActivity along with an RxJava CompositeDisposable, and
 * defines no behaviour of its own.
 */
package presentation

import io.reactivex.rxjava3.disposables.CompositeDisposable
import pl.calnenex.carsharing.renveNo.module.ui.RenveNoActivity

abstract class ActivityHolder<V, R> {
    @JvmField
    var currentActivity: RenveNoActivity? = null

    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var disposables: CompositeDisposable

    @JvmField
    var previousActivity: RenveNoActivity? = null
}
