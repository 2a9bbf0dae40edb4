/*
 * Shows the retry control on PhotoPresenter's view when the photo save is subscribed; the value
 * must be a Disposable, or the cast throws.
 */
package app.photo2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable

class ViewRefreshConsumer<T : Any>(private val photoPresenter: PhotoPresenter) : Consumer<T> {
    override fun accept(t: T) {
        val disposable = t as Disposable
        photoPresenter.view?.showRetry()
    }
}
