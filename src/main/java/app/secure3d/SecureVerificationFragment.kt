/*
 * Shows the page named by the fragment's URL argument in a WebView and, through its presenter, can
 * return to MainActivity. setupViews attaches the router and the view to the presenter before
 * retry() loads the page, because retry reads mPresenter.view. SecureWebViewClient calls into this
 * fragment's presenter each time a page finishes. onViewVisible and onViewHidden forward to the
 * presenter's release and disposeAll.
 */
package app.secure3d

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.Intent
import android.os.Bundle
import app.maintenance.NavigationRouter
import app.maintenance.fragmentBinding
import app.navigation.clicks.StatusClickListener
import pl.calnenex.carsharing.databinding.FragmentSecure3dVerificationBinding
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R
import javax.inject.Inject

class SecureVerificationFragment : BaseFragment(), SecureView, NavigationRouter {

    @Inject
    lateinit var mPresenter: SecurePresenter

    private val binding by fragmentBinding(FragmentSecure3dVerificationBinding::bind)
    override val layoutId = R.layout.fragment_secure3d_verification

    /**
     * Shows the retry state, installs the client and the settings, then loads the URL; if the
     * argument is missing, nothing loads.
     */
    private fun retry() {
        mPresenter.view?.showRetry()
        with(binding.secure3dWv) {
            this.webViewClient = SecureWebViewClient(this@SecureVerificationFragment)
            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                setSupportMultipleWindows(false)
            }
            arguments?.getString(ARG_3D_SECURE_URL)?.let {
                this.loadUrl(it)
            }
        }
    }

    override fun onViewVisible() {
        mPresenter.release()
    }

    override fun onViewHidden() {
        mPresenter.disposeAll()
    }

    override fun setupViews() {
        mPresenter.setRouter(this)
        mPresenter.bindView(this)
        binding.secure3dBtn.setOnClickListener(StatusClickListener(this, 1))
        retry()
    }

    override fun returnToMainFlow() {
        context?.let { context ->
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .putExtras(Bundle().apply {
                        putBoolean(CONTINUE_RESERVATION_FLOW, true)
                    })
                    .apply {
                        // NEW_TASK with CLEAR_TASK drops the current task, so MainActivity starts
                        // as its only activity and carries CONTINUE_RESERVATION_FLOW set to true.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
            )
        }
    }

    companion object {
        const val ARG_3D_SECURE_URL = "ARG_3D_SECURE_URL"
        const val CONTINUE_RESERVATION_FLOW = "CONTINUE_RESERVATION_FLOW"
    }

}
