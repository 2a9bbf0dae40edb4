/*
 * Firebase sign-in over two accounts: the default app and the app named business_account. Email
 * sign-in runs as a Completable. When it needs a second factor, the stored multiFactorResolver
 * drives startPhoneVerification, whose callbacks store verificationId. signInWithSmsCode then uses
 * both to finish sign-in. Token reads block on Tasks.await.
 */
package app.auth

import logging.logError
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.ixlera.sdk.client.Client
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableError

class FirebaseAuthService : AuthService {
  private val defaultAuth: FirebaseAuth = FirebaseAuth.getInstance()

  private val businessAuth: FirebaseAuth =
      FirebaseAuth.getInstance(FirebaseApp.getInstance("business_account"))

  /**
   * Fixed at construction to the account that was active then; useDefaultAuth resets it, while
   * token and isSignedIn recheck the active account on each call.
   */
  var auth: FirebaseAuth = getActiveAuth()

  /**
   * Set by onCodeSent and read by signInWithSmsCode, so a code must have been sent first.
   */
  var verificationId: String = ""

  /**
   * Stored by MultiFactorFailureListener; while it is null, startPhoneVerification does nothing.
   */
  var multiFactorResolver: MultiFactorResolver? = null

  override var cachedToken: String? = null
    private set

  override val token: String?
    get() {
      val user = getActiveAuth().currentUser
      if (user != null) {
        // Blocks until the token arrives; on failure it logs, returns null and leaves cachedToken
        // as it was.
        val task = user.getIdToken(false)
        return try {
          val result = Tasks.await(task)
          cachedToken = result.token
          result.token
        }
        catch (e: Exception) {
          logError(e, "getToken")
          null
        }
      }
      return null
    }

  override fun isSignedIn(): Boolean {
    val user = getActiveAuth().currentUser
    if (user != null) {
      val task = user.getIdToken(false)
      try {
        // The expiry is in seconds and is converted to milliseconds before the check; for example,
        // 100 s becomes 100,000 ms.
        if (TimeUnit.SECONDS.toMillis(Tasks.await(task).expirationTimestamp) > System.currentTimeMillis()) return true
      }
      catch (e: Exception) {
        logError(e, "getToken")
      }
    }
    return false
  }

  override fun signInWithEmail(
    login: String,
    password: String,
    onMultiFactorAuthNeeded: Function0<Unit>
  ): CompletableCreate = CompletableCreate(EmailSignInEmitter(this, login, password, onMultiFactorAuthNeeded))

  override fun useDefaultAuth() {
    auth = defaultAuth
  }

  override fun signOut() {
    // Signs out of the Ixlera client and both Firebase accounts, whichever one is active.
    Client.signOut()
    defaultAuth.signOut()
    businessAuth.signOut()
  }

  override fun startPhoneVerification(
    setActivity: ActivityBinder<PhoneAuthOptions.Builder>,
    hideProgress: OnDismissAction,
    onSendCode: SmsCodeSender,
    showError: ErrorShower
  ) {
    multiFactorResolver?.let { resolver ->
      val hint = resolver.hints.first() as PhoneMultiFactorInfo
      val optionsBuilder: PhoneAuthOptions.Builder =
          PhoneAuthOptions.newBuilder().setMultiFactorHint(hint).setTimeout(30L,
          TimeUnit.SECONDS).setMultiFactorSession(resolver.session).requireSmsValidation(true)
          .setCallbacks(PhoneVerificationCallbacks(this, showError, hideProgress, onSendCode))
      // setActivity gets the configured builder and returns the builder to build; the timeout is
      // 30 seconds.
      val options = setActivity(optionsBuilder).build()
      PhoneAuthProvider.verifyPhoneNumber(options)
    }
  }

  override fun signInWithSmsCode(code: String): Completable {
    val credential = PhoneAuthProvider.getCredential(verificationId, code)
    // With no resolver, the Completable fails at once with a bare Throwable.
    return multiFactorResolver?.let { CompletableCreate(MultiFactorSignInEmitter(credential, it)) } ?:
        CompletableError(Throwable())
  }

  // Prefers the default account and falls back to the business account when only that one is signed in.
  fun getActiveAuth(): FirebaseAuth = when {
    defaultAuth.currentUser != null -> defaultAuth
    defaultAuth.currentUser == null && businessAuth.currentUser != null -> businessAuth
    else -> defaultAuth
  }
}
