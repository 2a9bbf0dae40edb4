package app.di

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error consumer that hands every throwable it receives to Timber.e.
 */
object FragmentViewBindingDelegate : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
