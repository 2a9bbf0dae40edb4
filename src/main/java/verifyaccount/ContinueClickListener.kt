package verifyaccount

import android.view.View

class ContinueClickListener(private val fragment: VerifyAccountDialog) : View.OnClickListener
{
    override fun onClick(v: View?) {
        // Tracked before routing, so the click is recorded even when the router is null.
        fragment.presenter.analyticsManager.trackContinueClicked()
        // A signed-in user (not a guest, as the map tells one) stays; a guest goes to log in.
        if(!fragment.presenter.accountLogic.isGuest())
        {
            (fragment.presenter.router as VerifyAccountView?)?.openWebVerification()
        } else (fragment.presenter.router as VerifyAccountView?)?.navigateToAuth()
    }
}
