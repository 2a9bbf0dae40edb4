/*
 * Lists car model price rows, each with an image loaded through the shared Glide RequestManager
 * and three text fields copied from a CarModelPricingItem.
 */
package tn

import app.zendavex.ListEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import databinding.CarPriceItemBinding
import javax.inject.Inject
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.PackageListItem
import pl.calnenex.carsharing.data.api.radar.CarModelPricingItem
import pl.express.traficar.R
import app.carsharing.support.ImageLoader

/**
 * Adapter for CarModelPricingItem rows. The injected RequestManager instance is handed to every view holder
 * it creates and passed on to ImageLoader.
 */
class PricePackageAdapter @Inject constructor(
    private val glide: RequestManager,
) : BaseListAdapter<CarModelPricingItem>() {

    /**
     * Every holder gets the one injected RequestManager and a freshly inflated item binding that
     * is not attached to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in CarModelPricingItem> {
        return PricePackageViewHolder(
            glide,
            CarPriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in CarModelPricingItem>, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    class PricePackageViewHolder(
        private val glide: RequestManager,
        private val itemBinding: CarPriceItemBinding
    ) : BaseTripViewHolder<CarModelPricingItem>(itemBinding.root) {

        override fun bind(item: CarModelPricingItem, itemClickListener: ((ListEvent, Int) -> Unit)?) {
            val pricingItem = item as CarModelPricingItem
            val itemIconUrl = pricingItem.imageUrl
            // Loads imageUrl into carPriceImage through ImageLoader, handing it ic_no_image as the
            // drawable resource along with the URL.
            ImageLoader.load(
                glide,
                itemIconUrl,
                R.drawable.ic_no_image,
                itemBinding.carPriceImage
            )
            // Model names, start price and per-km price are shown exactly as the item supplies
            // them, with no formatting here.
            itemBinding.carPriceCarType.text = pricingItem.carModelsJoin
            itemBinding.carPriceRentDayStartPrice.text = pricingItem.startPrice
            itemBinding.carPriceRentStandardKmPrice.text = pricingItem.perKmPrice
        }
    }
}
