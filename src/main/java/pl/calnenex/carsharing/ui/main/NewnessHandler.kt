package pl.calnenex.carsharing.ui.main

import app.callbacks.MainView
import pl.calnenex.carsharing.data.api.news.NewsItem

/**
 * The news the user has not read yet (kind 0): the main screen lists them, unless there are none.
 */
class NewnessHandler(private val presenter: MainPresenter, private val kind: Int) : (List<NewsItem>) -> Unit {
    override fun invoke(news: List<NewsItem>) {
        if (news.isNotEmpty()) {
            (presenter.view as MainView?)?.showNewsList(news)
        }
    }
}
