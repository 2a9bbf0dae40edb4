package app.switchaccount

// The switch-account screen's presenter, by the name the fragment gives it.
typealias SwitchAccountPresenter = SwitchAccountViewModel

// The screen's root content and its state callback, by the names the fragment gives them.
internal typealias SwitchAccountRootContent = SwitchAccountContent

internal typealias SwitchAccountStateCallback = UserStateHandler

// The confirmation bar's set-up for deleting a profile, and the resend of a profile's activation
// e-mail, by the names the handlers give them.
internal typealias DeleteProfileCallback = ConfirmDialogBuilder

internal typealias SendAgainCallback = SendProfileEmailAction
