/*
 * Opens the news item's detail URL using the binding's context. A null URL makes the click do
 * nothing.
 */
package news.ui

import android.view.View
import app.carsharing.support.openUrl
import app.ui.binding.ItemNewsDetailsBinding
import pl.calnenex.carsharing.data.api.news.NewsItem

class NewsActionClickListener(
    private val binding: ItemNewsDetailsBinding,
    private val item: NewsItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = binding.root.context
        context.openUrl(item.detailUrl ?: return)
    }
}
