package app.auth

import com.google.firebase.auth.PhoneAuthOptions

interface AuthService {
  val token: String?

  val cachedToken: String?

  fun isSignedIn(): Boolean

  /**
   * onMultiFactorAuthNeeded runs when the account needs a second factor, which continues through
   * startPhoneVerification.
   */
  fun signInWithEmail(
    login: String,
    password: String,
    onMultiFactorAuthNeeded: Function0<Unit>
  ): ua.b_2

  fun useDefaultAuth()

  fun signOut()

  fun startPhoneVerification(
    setActivity: ActivityBinder<PhoneAuthOptions.Builder>,
    hideProgress: OnDismissAction,
    onSendCode: SmsCodeSender,
    showError: ErrorShower
  )

  /**
   * Needs the id delivered after startPhoneVerification has sent a code.
   */
  fun signInWithSmsCode(code: String): ma.a_2
}
