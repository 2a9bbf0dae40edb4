package account

import app.auth.ActivityBinder
import app.auth.ErrorShower
import app.auth.OnDismissAction
import app.auth.SmsCodeSender
import com.google.firebase.auth.PhoneAuthOptions

// The steps of AccountService2.setupNavigation, handed to AuthService.startPhoneVerification in
// the same order.
typealias ViewBinder = ActivityBinder<PhoneAuthOptions.Builder>

typealias AuthenticatedCallback = OnDismissAction

typealias RegisteredCallback = SmsCodeSender

typealias PhoneSetCallback = ErrorShower
