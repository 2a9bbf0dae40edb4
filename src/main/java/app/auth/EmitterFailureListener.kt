/*
 * Passes any task failure to the Completable emitter as its error, which ends that Completable.
 */
package app.auth

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.rxjava3.core.CompletableEmitter

class EmitterFailureListener(private val emitter: CompletableEmitter) : OnFailureListener {
  override fun onFailure(e: Exception) {
    emitter.onError(e)
  }
}
