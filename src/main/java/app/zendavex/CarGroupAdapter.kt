/*
 * Shows the vehicle classes offered for a reservation as picker cards. onCreateViewHolder inflates
 * the card layout and wraps its four required children in a CarGroupItemBinding. onBindViewHolder
 * passes the item at the position and the base adapter's click callback to
 * CarGroupViewHolder.bind, which fills the card and wires both the card and its select button to
 * report GroupCardAction with the holder's position.
 */
package app.zendavex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.carsharing.support.ImageLoader
import app.ui.binding.CarGroupItemBinding
import views.ViewLookup
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto
import pl.express.traficar.R
import com.bumptech.glide.RequestManager
import android.view.LayoutInflater

class CarGroupAdapter(val glide: RequestManager) : BaseListAdapter<VehicleClassDto>() {

    override fun onBindViewHolder(holder: BaseTripViewHolder<in VehicleClassDto>, position: Int) {
        holder.bind(items[position], super.itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in VehicleClassDto> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_car_group_picker, parent, false)

        // i holds the ID being looked up, so when a lookup returns null the exception below names
        // the first missing view. The root must also be a ConstraintLayout.
        var i = R.id.carImage
        val carImage = ViewLookup.findChildView(i, view) as ImageView?

        if (carImage != null) {
            i = R.id.carModels
            val carModels = ViewLookup.findChildView(i, view) as TextView?

            if (carModels != null) {
                i = R.id.carName
                val carName = ViewLookup.findChildView(i, view) as TextView?

                if (carName != null) {
                    i = R.id.selectCarBtn
                    val selectCarBtn = ViewLookup.findChildView(i, view) as ImageButton?

                    if (selectCarBtn != null) {
                        return CarGroupViewHolder(glide, CarGroupItemBinding(view as ConstraintLayout, carImage, carModels, carName, selectCarBtn))
                    }
                }
            }
        }

        val name = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $name")
    }

    class CarGroupViewHolder(val glide: RequestManager, val itemBinding: CarGroupItemBinding) : BaseTripViewHolder<VehicleClassDto>(itemBinding.root) {

        override fun bind(item: VehicleClassDto, function: ((ListEvent, Int) -> Unit)?) {
            val vehicle = item as VehicleClassDto
            // Only an explicit false counts as unavailable; a null isAvailable is treated as
            // available.
            val unavailable = vehicle.isAvailable == false

            // The click listener is set or cleared on every bind because holders are reused, so a
            // card that was available earlier does not keep reacting.
            if (!unavailable) {
                itemBinding.root.setOnClickListener(GroupCardClickListener(function, this))
            } else {
                itemBinding.root.setOnClickListener(null)
            }

            val carImage = itemBinding.carImage
            val carModels = itemBinding.carModels
            val carName = itemBinding.carName
            val selectCarBtn = itemBinding.selectCarBtn

            ImageLoader.loadImage(glide, vehicle.imageUrl, R.drawable.ic_car_side, carImage)

            if (vehicle.isAvailable == false) {
                carName.text = vehicle.groupName ?: itemView.context.getString(R.string.other_car)
                carModels.text = itemView.context.getString(R.string.unavailable_title)
                selectCarBtn.visibility = View.GONE

                // Unavailable cards are dimmed to half opacity and return early, which leaves the
                // select button hidden and its listener untouched.
                carModels.setAlpha(0.5f)
                carImage.setAlpha(0.5f)
                carName.setAlpha(0.5f)
                return
            }

            // Visibility and full opacity are restored explicitly, since this holder may last have
            // shown an unavailable class.
            selectCarBtn.visibility = View.VISIBLE
            carModels.setAlpha(1f)
            carImage.setAlpha(1f)
            carName.setAlpha(1f)
            selectCarBtn.setOnClickListener(GroupCardSelectListener(function, this))
            carName.text = vehicle.groupName ?: itemView.context.getString(R.string.other_car)
            val models = vehicle.models

            // Model names are joined with the localized "or" string as separator, so two models
            // read as first, separator, second. A null list shows the empty-string resource.
            carModels.text =
                if (models != null) models.joinToString(itemView.context.getString(R.string.or))
                    ?: itemView.context.getString(R.string.empty_string)
                else itemView.context.getString(R.string.empty_string)
        }
    }
}
