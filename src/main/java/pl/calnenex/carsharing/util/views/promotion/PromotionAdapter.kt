/*
 * Pages a promotion group's offers. setPromotions replaces the whole list and redraws every page.
 * Each bound page loads its offer's image and reports that offer through onPromotionClick when
 * tapped.
 */
package pl.calnenex.carsharing.util.views.promotion

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.carsharing.support.loadImage
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.express.traficar.R

/**
 * Pages of one promotion group: each page shows an offer's picture, and a tap reports that offer.
 */
class PromotionAdapter : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    /**
     * The list is replaced as a whole and starts empty, so the pager shows no pages until
     * setPromotions is called.
     */
    private var promotions: List<Offer> = emptyList()

    /**
     * The listener is read at tap time, so one set after binding still receives taps. While it is
     * null, taps do nothing.
     */
    var onPromotionClick: ((Any?) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setPromotions(offers: List<Offer>) {
        promotions = offers
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = promotions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder =
        PromotionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_promotion, parent, false) as ImageView
        )

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val offer = promotions[position]
        holder.image.loadImage(offer.imageUrl)
        // Each rebind replaces the listener, so a recycled page always reports the offer it
        // currently shows.
        holder.image.setOnClickListener { onPromotionClick?.invoke(offer) }
    }

    class PromotionViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
