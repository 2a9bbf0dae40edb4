/*
 * Runs the password sign-in behind signInWithEmail, starting anew on each subscription. Success
 * goes to AuthResultHandler and failure to MultiFactorFailureListener, and both of them finish the
 * emitter.
 */
package app.auth

import app.listeners.SuccessListenerAdapter
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class EmailSignInEmitter(
  public val owner: FirebaseAuthService,
  public val login: String,
  public val password: String,
  public val onMultiFactorAuthNeeded: Function0<Unit>
) : CompletableOnSubscribe {
  override fun subscribe(emitter: CompletableEmitter) {
    // owner.auth is read when the subscription starts, so an earlier useDefaultAuth call applies
    // here.
    val task: Task<AuthResult> = owner.auth.signInWithEmailAndPassword(login, password)
    task.addOnSuccessListener(SuccessListenerAdapter(AuthResultHandler(emitter), 1)).addOnFailureListener(MultiFactorFailureListener(emitter,
        owner, onMultiFactorAuthNeeded))
  }
}
