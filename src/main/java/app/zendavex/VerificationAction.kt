/*
 * Screen action carrying a verification type string and an enabled flag.
 */
package app.zendavex

sealed class VerificationAction : ListEvent.ScreenAction() {

    class VerificationTypeAction(val verificationType: String, val enabled: Boolean) :
        VerificationAction()
}
