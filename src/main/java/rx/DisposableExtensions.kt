package rx

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Infix form of [RxUtils.addTo]: `request bindTo disposables`. */
infix fun Disposable.bindTo(disposables: CompositeDisposable) = RxUtils.addTo(this, disposables)

/** Infix form of [RxUtils.addTo] for a subscription that may be missing; a null one is skipped. */
infix fun Disposable?.subscribeNotNull(disposables: CompositeDisposable) {
    if (this != null) RxUtils.addTo(this, disposables)
}
