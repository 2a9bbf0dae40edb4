package app.photo2

import util.function.ThrowingConsumer
import io.reactivex.rxjava3.disposables.Disposable

class ViewRefreshConsumer<T>(private val photoPresenter: PhotoPresenter) : ThrowingConsumer<T> {
    override fun accept(t: T) {
        // A value that is not a Disposable throws ClassCastException.
        val disposable = t as Disposable
        photoPresenter.view?.showRetry()
    }
}
