/*
 * Runs the work behind signInWithSmsCode. It turns the phone credential into a multi-factor
 * assertion and asks the resolver from the failed email sign-in to finish that sign-in.
 * TaskCompletionListener maps the task's result onto the emitter.
 */
package app.auth

import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneMultiFactorAssertion
import com.google.firebase.auth.PhoneMultiFactorGenerator
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class MultiFactorSignInEmitter : CompletableOnSubscribe {
  private val credential: PhoneAuthCredential

  private val resolver: MultiFactorResolver

  constructor(`credential`: PhoneAuthCredential, `resolver`: MultiFactorResolver) : super() {
    this.credential = credential
    this.resolver = resolver
  }

  override fun subscribe(emitter: CompletableEmitter) {
    val assertion: PhoneMultiFactorAssertion = PhoneMultiFactorGenerator.getAssertion(credential)
    // The work starts on each subscribe, so subscribing twice resolves twice with the same
    // credential.
    resolver.resolveSignIn(assertion).addOnCompleteListener(TaskCompletionListener(emitter))
  }
}
