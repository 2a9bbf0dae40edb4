/*
 * Shows a full-screen tutorial dialog that pages through tutorial screens with a tab indicator.
 * During view setup it records a screen view and binds itself to the presenter as both view and
 * router. It then wires the hide and action buttons; the action button records a dismiss before
 * closing. Subscription disposal and presenter release go straight to the presenter.
 */
package app.tutorial2

import app.maintenance.BaseDialogFragment
import androidx.annotation.LayoutRes
import app.analytics.EventSink
import app.map.ScreenClickListener
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.tabs.TabConfigurator
import pl.calnenex.carsharing.databinding.DialogTutorialBinding
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import pl.express.traficar.R

class TutorialDialogFragment : BaseDialogFragment(), NavigationRouter {

    override val layoutId: Int
        @LayoutRes get() = R.layout.dialog_tutorial

    override fun getTheme(): Int {
        return R.style.DialogWhiteTheme
    }

    val binding by viewBinding(DialogTutorialBinding::bind)

    @Inject
    lateinit var mPresenter: TutorialPresenter

    /**
     * This field is public because TutorialDismissListener reads it to record the dismiss.
     */
    @Inject
    lateinit var analyticsManager: EventSink

    override fun setupViews() {
        analyticsManager.trackScreenView()
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        binding.hideButton.setOnClickListener(ScreenClickListener(this, 1))
        binding.actionButton.setOnClickListener(TutorialDismissListener(this))
        // The pages are child fragments tied to the view's lifecycle, so they end with the
        // dialog's view.
        binding.pager.adapter = TutorialPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
            TabConfigurator()
        ).attach()
    }

    override fun disposeSubscriptions() {
        mPresenter.disposeAll()
    }

    override fun isFullScreen(): Boolean = true

    override fun releasePresenter() {
        mPresenter.release()
    }

    companion object
}
