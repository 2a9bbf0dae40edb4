/*
 * Rows are inflated from item_photo_thumbnail and bound by ThumbnailViewHolder, which branches on
 * the item's kind: a photo loads its thumbnail and its cross reports the photo object, while a
 * file shows the documents icon and its cross reports its file id. Holders keep the adapter rather
 * than the view, so each tap reads callback as it is at that moment.
 */
package thumbnails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.carsharing.support.loadPhotoThumbnail
import app.zendavex.BaseListAdapter
import app.zendavex.BaseTripViewHolder
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.common.PhotoFileObject
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView
import pl.express.traficar.R

/**
 * Thumbnails of the photos and files of an AddFileView. The list is the view's own, which the
 * view changes and notifies; a tap on a thumbnail's cross tells the view's delete listener.
 */
class PhotoThumbnailAdapter : BaseListAdapter<PhotoFileObject>() {

    /**
     * When this is null, or the matching delete listener on it is null, a tap on the cross does
     * nothing.
     */
    var callback: AddFileView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTripViewHolder<in PhotoFileObject> =
        ThumbnailViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo_thumbnail, parent, false),
            this
        )

    override fun onBindViewHolder(holder: BaseTripViewHolder<in PhotoFileObject>, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    class ThumbnailViewHolder(view: View, private val adapter: PhotoThumbnailAdapter) :
        BaseTripViewHolder<PhotoFileObject>(view) {

        private val image: AppCompatImageView = view.findViewById(R.id.thumbnailImage)
        private val remove: ImageView = view.findViewById(R.id.thumbnailRemove)

        override fun bind(item: PhotoFileObject, onItemClick: ((ListEvent, Int) -> Unit)?) {
            when (item) {
                is PhotoFileObject.Photo -> {
                    image.loadPhotoThumbnail(item.photoObject)
                    // The click listener is replaced on every bind, so a recycled row reports the
                    // item it now shows, not the one it showed before.
                    remove.setOnClickListener {
                        adapter.callback?.deletePhotoListener?.onPhotoDeleted(item.photoObject)
                    }
                }
                is PhotoFileObject.File -> {
                    image.setImageResource(R.drawable.ic_guideline_documents)
                    remove.setOnClickListener {
                        adapter.callback?.deleteFileListener?.onFileDeleted(item.fileId)
                    }
                }
            }
        }
    }
}
