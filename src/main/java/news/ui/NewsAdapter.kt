/*
 * Fills one detail card per news item for the news dialog's slider. Each holder inflates its own
 * binding and fills it again on every bind. The subtitle and the action button are shown only when
 * their value is non-null and non-empty. The button's listener opens the item's detail URL. No
 * action handler is passed on bind, so the cards raise no list events.
 */
package news.ui

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.carsharing.support.ImageLoader
import app.carsharing.support.hide
import app.carsharing.support.show
import app.ui.binding.ItemNewsDetailsBinding
import pl.calnenex.carsharing.data.api.news.NewsItem

class NewsAdapter : BaseListAdapter<NewsItem>() {

    class NewsViewHolder(val binding: ItemNewsDetailsBinding) : BaseTripViewHolder<NewsItem>(binding.root) {
        override fun bind(item: NewsItem, actionHandler: ((ListEvent, Int) -> Unit)?) {
            item.let {
                // Lets a long description scroll inside its own text view.
                binding.newsDescriptionTv.movementMethod = ScrollingMovementMethod()
                val iv = binding.newsIv
                ImageLoader.loadImage(iv, it.iconUrl)
                binding.newsTitleTv.text = it.title
                val subtitle = it.subtitle
                val subtitleTv = binding.newsSubtitleTv
                if (subtitle != null && subtitle.isNotEmpty()) {
                    subtitleTv.show()
                } else {
                    subtitleTv.hide()
                }
                // The text is set even when the view is hidden, so a recycled card never keeps the
                // previous item's subtitle.
                subtitleTv.text = it.subtitle
                binding.newsDescriptionTv.text = it.description
                val detailUrl = it.detailUrl
                val actionBtn = binding.newsActionBtn
                if (detailUrl != null && detailUrl.isNotEmpty()) {
                    actionBtn.show()
                    actionBtn.setOnClickListener(NewsActionClickListener(binding, it))
                } else {
                    actionBtn.hide()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in NewsItem> {
        return NewsViewHolder(ItemNewsDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in NewsItem>, position: Int) {
        holder.bind(items[position], null)
    }

}
