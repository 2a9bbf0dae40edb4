/*
 * Binds CarItem entries into car detail cards. onCreateViewHolder inflates ItemCarDetailsBinding
 * and pairs it with the shared Glide RequestManager in a CarDetailsViewHolder. onBindViewHolder
 * passes the item at that position, plus the adapter's itemClickListener, to bind. bind fills in
 * the name, icon, number, fuel or range info and arrival info. It then wires the next, previous
 * and about-car buttons to listeners that get the callback or the item together with this holder.
 */
package app.zendavex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.carsharing.support.loadImageInto
import app.ui.binding.ItemCarDetailsBinding
import com.bumptech.glide.RequestManager
import pl.calnenex.carsharing.data.common.CarItem
import pl.calnenex.carsharing.data.common.FuelType
import pl.express.traficar.R

class CarDetailsAdapter(
    private val glide: RequestManager
) : BaseListAdapter<CarItem>() {

    /**
     * Every row uses the same layout, so viewType is ignored. The one Glide RequestManager is
     * handed to each holder, so image loads follow the lifecycle it was created for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in CarItem> =
        ItemCarDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> CarDetailsViewHolder(glide, binding) }

    override fun onBindViewHolder(holder: BaseTripViewHolder<in CarItem>, position: Int) =
        holder.bind(items[position], itemClickListener)

    class CarDetailsViewHolder(
        private val glide: RequestManager,
        val binding: ItemCarDetailsBinding
    ) : BaseTripViewHolder<CarItem>(binding.root) {

        // Everything is set again on each call, including the click listeners, so a recycled view
        // shows nothing left over from its previous car.
        override fun bind(item: CarItem, callback: ((ListEvent, Int) -> Unit)?) = with(binding) {
            val carItem = item as CarItem

            carInfoNameTv.text = carItem.carName

            val carIconUrl = carItem.carIconUrl
            // R.drawable.ic_no_image is passed to loadImageInto together with the URL and the
            // target view.
            glide.loadImageInto(carIconUrl, R.drawable.ic_no_image, carInfoIconIv)

            carInfoNoTv.text = carItem.carNumber

            val fuelType = carItem.fuelType
            val range = carItem.range

            val fuelBinding = carInfoFuelCondition.binding
            // A null range shows the empty_kilometers text. Otherwise range is the format argument
            // of approximation_kilometers, so a range of 120 is inserted into that string.
            fuelBinding.fuelTextView.text = if (range == null) {
                carInfoFuelCondition.resources.getString(R.string.empty_kilometers)
            } else {
                carInfoFuelCondition.resources.getString(R.string.approximation_kilometers, range)
            }
            // Only ELECTRIC gets the electric icon, and every other fuel type gets the fuel tank.
            // Both branches set a drawable, so a reused view never keeps the old icon.
            if (fuelType == FuelType.ELECTRIC) {
                fuelBinding.fuelIconIv.setImageDrawable(
                    ContextCompat.getDrawable(carInfoFuelCondition.context, R.drawable.ic_electric_type)
                )
            } else {
                fuelBinding.fuelIconIv.setImageDrawable(
                    ContextCompat.getDrawable(carInfoFuelCondition.context, R.drawable.ic_fuel_tank)
                )
            }
            carInfoArrival.setTime(carItem.timeToCar)
            carInfoArrival.setDistance(carItem.distanceToCar)

            // The values 0 (next) and 1 (previous) are what tell the two NavigationClickListener
            // instances apart.
            carInfoNextBtn.setOnClickListener(NavigationClickListener(0, callback, this@CarDetailsViewHolder))
            carInfoPreviousBtn.setOnClickListener(NavigationClickListener(1, callback, this@CarDetailsViewHolder))
            carInfoAboutCarButton.setOnClickListener(CarAboutClickListener(carItem, this@CarDetailsViewHolder))
        }
    }
}
