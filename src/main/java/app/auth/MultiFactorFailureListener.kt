/*
 * Handles email sign-in failure. The emitter gets every error. Only a multi-factor exception also
 * stores its resolver on the service and fires the caller's second-factor callback.
 */
package app.auth

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuthMultiFactorException
import io.reactivex.rxjava3.core.CompletableEmitter

class MultiFactorFailureListener(
  private val emitter: CompletableEmitter,
  private val owner: FirebaseAuthService,
  private val onMultiFactorAuthNeeded: Function0<Unit>
) : OnFailureListener {
  override fun onFailure(e: Exception) {
    emitter.onError(e)
    (e as? FirebaseAuthMultiFactorException)?.let {
      owner.multiFactorResolver = it.resolver
      onMultiFactorAuthNeeded()
    }
  }
}
