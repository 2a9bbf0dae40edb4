/*
 * Adapts a ResultCallback to a task success listener, passing the task's result to the callback
 * unchanged.
 */
package app.auth

import app.callbacks.ResultCallback
import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener(private val callback: ResultCallback) : OnSuccessListener<Any?> {
  override fun onSuccess(result: Any?) {
    callback.invoke(result)
  }
}
