/*
 * Disposable consumer that does nothing, passed as the onSubscribe hook in the fragment's
 * loadResult chain.
 */
package app.browser

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object NoOpConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {
    }
}
