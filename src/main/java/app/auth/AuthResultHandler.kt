/*
 * Runs after email sign-in succeeds. It forces a fresh ID token for the signed-in user and reports
 * the outcome through the Completable emitter.
 */
package app.auth

import app.callbacks.ResultCallback
import com.google.firebase.auth.AuthResult
import app.errormap.ApiErrorCategory
import app.errormap.FailureException
import io.reactivex.rxjava3.core.CompletableEmitter

class AuthResultHandler(private val emitter: CompletableEmitter) : Function1<AuthResult, Unit> {
  override fun invoke(authResult: AuthResult) {
    // Token success goes to ResultCallback and token failure ends the emitter with an error. The
    // result is null only when there is no user, which ends the emitter with a generic
    // FailureException.
    val
      result = authResult.user?.getIdToken(true)?.let { idToken ->
        idToken.addOnSuccessListener(SuccessCallbackListener(ResultCallback(emitter, 1)))
        idToken.addOnFailureListener(EmitterFailureListener(emitter))
      }
    if (result == null) emitter.onError(FailureException(ApiErrorCategory.Generic))
  }
}
