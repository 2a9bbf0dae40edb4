package app.bridge

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Passes a task's successful result to [handler].
 */
class BookingFragment(private val handler: (Any) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any) {
        handler(result)
    }
}
