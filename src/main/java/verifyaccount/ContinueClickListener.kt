package verifyaccount

import android.view.View

class ContinueClickListener(private val fragment: VerifyAccountDialog) : View.OnClickListener
{
    override fun onClick(v: View?) {
        // Tracked before routing, so the click is recorded even when the router is null.
        fragment.presenter.analyticsManager.trackContinueClicked()
        if(fragment.presenter.configuration.isTermsAccepted)
        {
            (fragment.presenter.router as VerifyAccountView?)?.openWebVerification()
        } else (fragment.presenter.router as VerifyAccountView?)?.navigateToAuth()
    }
}
