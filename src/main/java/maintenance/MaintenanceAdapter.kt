/*
 * Shows maintenance items in a RecyclerView, one ItemMaintenanceBinding row per entry of items,
 * and turns taps and photo deletions into ListEvent callbacks carrying the row's position. The
 * adapter holds the items list and the listener, but nothing in it calls notify after items
 * changes. Each bind writes the item's reason, required photo count and selection icon, then
 * brings the embedded AddFileView's photo list in line with the item's photos.
 */
package maintenance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import app.zendavex.OrderAction
import app.carsharing.support.hide
import app.carsharing.support.show

import pl.calnenex.carsharing.data.common.MaintenanceItem
import pl.calnenex.carsharing.data.common.PhotoFileObject
import pl.calnenex.carsharing.data.common.PhotoObject
import app.ui.binding.DetailListBinding
import app.ui.binding.ItemMaintenanceBinding
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView
import pl.express.traficar.R

class MaintenanceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position in getItemCount and onBindViewHolder; whoever changes it must notify the
     * adapter.
     */
    val items = ArrayList<MaintenanceItem>()
    /**
     * Read when a row is bound, so a listener set later reaches only rows bound after that.
     */
    var listener: ((ListEvent, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder ignores viewType and always builds a
     * MaintenanceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseTripViewHolder<Any>).bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMaintenanceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MaintenanceViewHolder(binding)
    }

    internal class MaintenanceViewHolder(val binding: ItemMaintenanceBinding) :
        BaseTripViewHolder<Any>(binding.root) {

        override fun bind(data: Any, onClick: ((ListEvent, Int) -> Unit)?) {
            val item = data as MaintenanceItem
            val addFileView = binding.maintenanceAddPhotoView

            binding.maintenanceWarningTv.text = item.reason
            binding.maintenancePictureRequirementsTv
                .setText(R.string.car_maintenance_required_photo_counter)
            binding.maintenancePictureRequirementsValueTv.text = item.numberOfPhotosRequired.toString()
            // Selected items show the green check icon, all others the red warning icon.
            if (item.isSelected) {
                binding.maintenanceWarningIv.setImageResource(R.drawable.ic_maintenance_checked_green)
            } else {
                binding.maintenanceWarningIv.setImageResource(R.drawable.ic_maintenance_warning_red)
            }
            // GONE rather than INVISIBLE, so items that need no photos leave no space for the
            // photo picker.
            addFileView.visibility = if (item.photoRequired) View.VISIBLE else View.GONE
            // The view's photo list is its first child, the view_add_photo layout it inflates.
            val photosBinding = DetailListBinding.bind(addFileView.getChildAt(0))
            // Show the item's photos, or drop the photos shown before
            if (item.photoRequired && item.photos.isNotEmpty()) {
                val photos = item.photos
                val files = addFileView.items
                // Recycled rows keep the picker's old entries, so the list is cleared before the
                // item's photos are added; an item with 3 photos leaves exactly 3 Photo entries.
                files.clear()
                files.addAll(photos.map { PhotoFileObject.Photo(it) })
                photosBinding.xPhotoThumbnailsRecycler.adapter?.notifyDataSetChanged()
                if (files.size > 0) {
                    photosBinding.xPhotoThumbnailsRecycler.show()
                }
                // Passes the photo objects taken from the refreshed list to the view's photo-list
                // listener, if one is set.
                addFileView.photoListChangeListener?.setPhotos(AddFileView.extractPhotoObjects(files))
            } else {
                val files = addFileView.items
                // filterIsInstance builds a separate list, so removePhoto can change items while
                // this loop runs without disturbing the iteration.
                files.filterIsInstance<PhotoFileObject.Photo>().forEach {
                    addFileView.removePhoto(it.photoObject)
                }
                // Thumbnails are hidden only when no entries of any kind remain after the Photo
                // entries are removed.
                if (files.isEmpty()) {
                    photosBinding.xPhotoThumbnailsRecycler.hide()
                }
                addFileView.photoListChangeListener?.setPhotos(AddFileView.extractPhotoObjects(files))
            }
            // bindingAdapterPosition is read at tap time, so the event carries the row's current
            // position rather than its position when bound.
            binding.maintenanceAddPhotoView.setOnClick {
                onClick?.invoke(OrderAction.EmptyAction, bindingAdapterPosition)
            }
            binding.root.setOnClickListener {
                onClick?.invoke(OrderAction.DefaultAction, bindingAdapterPosition)
            }
            addFileView.setOnDeletePhotoListener(
                object : AddFileView.OnDeletePhotoListener {
                    override fun onPhotoDeleted(photo: PhotoObject) {
                        // Deleted photos without an id are not reported; the others send
                        // PhotoAction with that id.
                        photo.id?.let {
                            onClick?.invoke(
                                OrderAction.PhotoAction(it),
                                bindingAdapterPosition,
                            )
                        }
                    }
                },
            )
        }
    }
}
