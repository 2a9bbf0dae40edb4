/*
 * Callback run after a successful resend; it switches the dialog to its check-email content if the
 * presenter still has a view.
 */
package app.emailverification

class ShowCheckEmailAction(
    val presenter: EmailVerificationPresenter
) : () -> Unit {
    override fun invoke() {
        (presenter.view as VerificationView?)?.showCheckEmailContent()
    }
}
