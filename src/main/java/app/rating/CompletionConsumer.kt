package app.rating

import app.maintenance.LoadingDialogHost

/**
 * A null listener makes this a no-op; T is not used by the body.
 */
class CompletionConsumer<T>(val listener: LoadingDialogHost?) : pa.c_2<Any> {

    override fun accept(disposable: Any) {
        disposable as na.b_2
        listener?.showRetry()
    }
}
