/*
 * Dialog that shows news items from its arguments as tabbed slides and reports showing and closing
 * to analytics. Once content is ready, it wires the hide button, sets a fresh adapter, links the
 * tabs, then submits the list stored under NEWS_DIALOG_NEWS. Without that argument the slider
 * stays empty. Closing is tracked when bindings are released, and a touch outside the dialog
 * cancels it.
 */
package news.ui

import app.maintenance.BaseDialogFragment
import app.analytics.EventSink
import app.maintenance.viewBinding
import app.ui.binding.FragmentNewsBinding
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.news.NewsItem
import pl.express.traficar.R

class NewsDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var analyticsManager: EventSink

    companion object {
        const val NEWS_DIALOG_NEWS = "NEWS_DIALOG_NEWS"
    }

    override fun getTheme() = R.style.DialogWhiteTheme
    override val layoutId: Int get() = R.layout.fragment_news
    override fun releaseBehavior() {
        // noop
    }

    override fun releaseBindings() {
        analyticsManager.trackNewsClosed()
    }

    override fun isCancelableOnTouch() = true

    val binding: FragmentNewsBinding by viewBinding(FragmentNewsBinding::bind)

    override fun onContentReady() {
        analyticsManager.trackNewsShown()
        binding.newsHideBtn.setOnClickListener(DismissClickListener(this))
        val adapter = NewsAdapter()
        binding.newsSliderVp.adapter = adapter
        // attach needs the adapter to be set on the slider first.
        TabLayoutMediator(binding.newsTabLayout, binding.newsSliderVp, NewsTabConfigurator()).attach()
        val news = arguments?.getParcelableArrayList<NewsItem>(NEWS_DIALOG_NEWS)
        news?.let {
            (binding.newsSliderVp.adapter as NewsAdapter).submitItems(it)
        }
    }

}
