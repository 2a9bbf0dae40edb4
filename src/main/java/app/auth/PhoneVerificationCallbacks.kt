/*
 * Receives phone verification events started by FirebaseAuthService.startPhoneVerification. It
 * stores the verification id on the service and turns the events into the caller's UI callbacks:
 * hiding progress, signalling a sent code and showing errors.
 */
package app.auth

import logging.logError
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

class PhoneVerificationCallbacks : PhoneAuthProvider.OnVerificationStateChangedCallbacks {
  private val owner: FirebaseAuthService

  private val showError: ErrorShower

  private val hideProgress: OnDismissAction

  private val onSendCode: SmsCodeSender

  constructor(
    owner: FirebaseAuthService,
    showError: ErrorShower,
    hideProgress: OnDismissAction,
    onSendCode: SmsCodeSender
  ) : super() {
    this.owner = owner
    this.showError = showError
    this.hideProgress = hideProgress
    this.onSendCode = onSendCode
  }

  override fun onVerificationCompleted(`credential`: PhoneAuthCredential) {
    // Nothing to do; sign-in finishes with the code passed to signInWithSmsCode.
  }

  override fun onCodeSent(
    verificationId: String,
    token: PhoneAuthProvider.ForceResendingToken
  ) {
    super.onCodeSent(verificationId, token)
    // The id must be stored before onSendCode runs, because the code entry that follows leads to
    // signInWithSmsCode, which reads it.
    owner.verificationId = verificationId
    hideProgress()
    onSendCode()
  }

  /**
   * The error is logged and shown before progress is hidden.
   */
  override fun onVerificationFailed(`e`: FirebaseException) {
    logError(e, "onVerificationFailed")
    showError(e)
    hideProgress()
  }

  override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
    // A timeout only hides progress; the stored verificationId is kept for signInWithSmsCode.
    super.onCodeAutoRetrievalTimeOut(verificationId)
    hideProgress()
  }
}
