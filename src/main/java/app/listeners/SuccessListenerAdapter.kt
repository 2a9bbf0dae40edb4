package app.listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to [handler]; kind tells which caller's adapter it is (1: the result of
 * an e-mail sign-in).
 */
class SuccessListenerAdapter<T>(private val handler: (T) -> Unit, private val kind: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        handler(result)
    }
}
