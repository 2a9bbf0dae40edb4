package verification

/** The code asked for by the resend click is on its way, so the presenter starts its countdown. */
class VerificationSuccessCallback(private val presenter: BookingPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onCodeResent()
    }
}
