/*
 * Shows an about-us screen whose buttons open links. In onViewReady the fragment registers itself
 * with the injected presenter as both its view and its router, then gives each button a listener
 * built with this fragment and action code 0 (the Facebook listener takes no code). A click looks
 * up a string resource through the presenter's resourceProvider and calls back openLink on the
 * presenter's view, which here hands the string to context?.openUrl. releaseResources and
 * onStopCleanup pass teardown on to the presenter.
 */
package app.aboutus

import app.carsharing.support.openUrl
import app.maintenance.BaseScreenFragment
import app.maintenance.NavigationRouter
import app.maintenance.ViewBindingDelegates
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentAboutUsBinding
import pl.express.traficar.R

@AndroidEntryPoint
class AboutUsFragment : BaseScreenFragment(), LinkOpener, NavigationRouter {

    @Inject lateinit var mPresenter: AboutUsPresenter

    private val layoutId: Int = R.layout.fragment_about_us
    private val binding: FragmentAboutUsBinding by ViewBindingDelegates.viewBinding(this, FragmentAboutUsBinding::bind)

    override fun getLayoutResId(): Int = layoutId

    override fun openLink(link: String) {
        context?.openUrl(link)
    }

    override fun onViewReady() {
        // The listeners reach this fragment back through the presenter's view, so binding happens
        // before any listener is attached.
        mPresenter.bindView( this)
        mPresenter.setRouter(this)

        binding.apply {
            aboutUsFbBtn.setOnClickListener(FacebookClickListener(this@AboutUsFragment))
            // Code 0 picks the AboutUsFragment branch in each listener; any other code casts the
            // target to a different fragment type.
            aboutUsTwitterBtn.setOnClickListener(TwitterClickListener(this@AboutUsFragment, 0))
            aboutUsLinkedinBtn.setOnClickListener(LinkedInClickListener(this@AboutUsFragment, 0))
            aboutUsInstaBtn.setOnClickListener(InstagramClickListener(this@AboutUsFragment, 0))
            aboutUsRateUsTv.setOnClickListener(ActionClickListener(this@AboutUsFragment, 0))
            aboutUsForCompaniesTv.setOnClickListener(ForCompaniesClickListener(this@AboutUsFragment, 0))
            aboutUsCompanyTv.setOnClickListener(CompanyClickListener(this@AboutUsFragment, 0))
        }
    }

    override fun releaseResources() {
        mPresenter.release()
    }

    override fun onStopCleanup() {
        mPresenter.disposeAll()
    }

    companion object
}
