package rx

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ties a running subscription to a screen's [CompositeDisposable], so that clearing or disposing
 * that container (a presenter's release or disposeAll) cancels it. Callers name the same step
 * addTo, subscribe, subscribeTo, track, addDisposable or subscribeIn.
 */
object RxUtils {

    fun addTo(disposable: Disposable, disposables: CompositeDisposable) {
        disposables.add(disposable)
    }

    fun subscribe(singler: Disposable, subscriber: CompositeDisposable) = addTo(singler, subscriber)

    fun subscribeTo(disposable: Disposable, disposables: CompositeDisposable) = addTo(disposable, disposables)

    fun track(disposable: Disposable, disposables: CompositeDisposable) = addTo(disposable, disposables)

    fun addDisposable(disposable: Disposable, disposables: CompositeDisposable) = addTo(disposable, disposables)

    fun subscribeIn(disposable: Disposable, disposables: CompositeDisposable) = addTo(disposable, disposables)
}
