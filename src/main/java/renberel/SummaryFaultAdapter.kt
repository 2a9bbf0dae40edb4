/*
 * Shows reported faults in a RecyclerView, one ViewSummaryProblemBinding row per SummaryFault.
 * Each new items list is diffed against the old one by fault id through dispatchDiff. A fault with
 * a photo shows a square thumbnail decoded from its file path. A fault without a photo shows the
 * text layout instead. The row's click handler is a SummaryFaultClickListener set on the image
 * layout, and it reports the fault together with the row's current position.
 */
package renberel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.FaultSelected
import app.zendavex.ListEvent
import app.zendavex.dispatchDiff
import logging.Logger
import pl.calnenex.carsharing.data.api.fault.SummaryFault
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.databinding.ViewSummaryProblemBinding
import app.carsharing.support.hide
import app.carsharing.support.show
import kotlin.properties.Delegates

class SummaryFaultAdapter : BaseListAdapter<SummaryFault>() {

    /**
     * Binds the fault at this position and passes the adapter's itemClickListener on to the row,
     * where it ends up inside the click listener.
     */
    override fun onBindViewHolder(holder: BaseTripViewHolder<in SummaryFault>, position: Int) =
        holder.bind(items[position], itemClickListener)

    /**
     * This is the identity test used for diffing: two faults count as the same row when their ids
     * match, whatever their other fields hold.
     */
    object SummaryFaultIdComparator : (SummaryFault, SummaryFault) -> Boolean {
        override fun invoke(p1: SummaryFault, p2: SummaryFault): Boolean = p1.id == p2.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in SummaryFault> {
        val itemBinding = ViewSummaryProblemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SummaryFaultViewHolder(itemBinding)
    }

    // Every new list is diffed against the previous one by fault id
    override var items: List<SummaryFault> by Delegates.observable(emptyList()) { _, old, new ->
        dispatchDiff(old, new, SummaryFaultIdComparator)
    }

    class SummaryFaultViewHolder(val binding: ViewSummaryProblemBinding) : BaseTripViewHolder<SummaryFault>(binding.root) {
        override fun bind(item: SummaryFault, onItemClick: ((ListEvent, Int) -> Unit)?) {
            item as SummaryFault
            val photo = item.photoObject
            with(binding) {
                summaryFaultTextView.setText(item.name)
                if (photo == null) {
                    summaryImageFaultLayout.hide()
                    summaryFaultLayout.show()
                } else {
                    summaryImageFaultLayout.show()
                    summaryFaultLayout.hide()
                    val bitmap = convertToBitmap(photo)
                    summaryFaultImageView.setImageBitmap(bitmap)
                }
                // The listener is attached to the image layout, which is hidden above for faults
                // that have no photo.
                summaryImageFaultLayout.setOnClickListener(SummaryFaultClickListener(onItemClick, item, this@SummaryFaultViewHolder))
            }
        }

        // Square thumbnail sized to a fourteenth of the screen width
        private fun convertToBitmap(photo: PhotoObject): Bitmap? =
            try {
                val source = BitmapFactory.decodeFile(photo.path)
                // For example, a screenWidth of 1080 gives 77, so the thumbnail is cropped and
                // scaled to 77×77 pixels; integer division drops any remainder.
                val size = photo.screenWidth / 14
                // OPTIONS_RECYCLE_INPUT recycles the full-size decoded bitmap, so only the
                // thumbnail is kept.
                ThumbnailUtils.extractThumbnail(source, size, size, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            } catch (e: Exception) {
                // Any failure while decoding or scaling is logged and gives null, and
                // setImageBitmap(null) then leaves the image view empty.
                Logger.log("convertToBitmap(${e.message})")
                null
            }
    }

}
