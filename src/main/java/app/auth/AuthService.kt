/*
 * Contract for the app's sign-in service: token access, email sign-in that may demand a second
 * factor, choosing the default account, sign-out, and second-factor verification by SMS.
 */
package app.auth

import com.google.firebase.auth.PhoneAuthOptions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate

interface AuthService {
  val token: String?

  val cachedToken: String?

  fun isSignedIn(): Boolean

  fun signInWithEmail(
    login: String,
    password: String,
    onMultiFactorAuthNeeded: Function0<Unit>
  ): CompletableCreate

  fun useDefaultAuth()

  fun signOut()

  /**
   * Meant for use after onMultiFactorAuthNeeded fires; its callbacks report the sent code, which
   * the user then passes to signInWithSmsCode.
   */
  fun startPhoneVerification(
    setActivity: ActivityBinder<PhoneAuthOptions.Builder>,
    hideProgress: OnDismissAction,
    onSendCode: SmsCodeSender,
    showError: ErrorShower
  )

  fun signInWithSmsCode(code: String): Completable
}
