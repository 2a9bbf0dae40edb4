/*
 * A compound FrameLayout that keeps an ordered list of attached files and photos and shows them as
 * thumbnails in a horizontal recycler. The constructor inflates the layout, reads styled
 * attributes into the title, description, colour and single mode, and then gives the items list to
 * the thumbnail adapter. Later adds and removes change items and then notify the adapter. Adding
 * shows the recycler and resets the text colour, removing hides the recycler once nothing is left,
 * and every photo change sends the current photo list to photoListChangeListener.
 */
package pl.calnenex.carsharing.util.views.addPhotoView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.DetailListBinding
import app.decoration.SpacingItemDecoration
import pl.calnenex.carsharing.data.common.PhotoFileObject
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.express.traficar.R
import styles.FileColorMode
import app.carsharing.support.hide
import app.carsharing.support.show
import thumbnails.PhotoThumbnailAdapter

class AddFileView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding: DetailListBinding
    val items = arrayListOf<PhotoFileObject>()
    /**
     * addFile appends here as well as to items, and removeFile removes from both.
     */
    val fileIds = arrayListOf<String>()

    var addEnabled = true

    var deletePhotoListener: OnDeletePhotoListener? = null
    var deleteFileListener: OnDeleteFileListener? = null
    var photoListChangeListener: OnPhotoListChangeListener? = null
    private var colorRes: Int = R.color.colorWhite

    /**
     * Read from the attribute at styleable index 0 and true when that attribute is absent; when
     * true, addPhoto replaces any existing photos but keeps files.
     */
    var singleMode = true

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun extractPhotoObjects(list: ArrayList<PhotoFileObject>): ArrayList<PhotoObject> {
            val photos = list.filterIsInstance<PhotoFileObject.Photo>()
            return photos.mapTo(ArrayList(photos.size)) { it.photoObject }
        }
    }

    /**
     * The initializer stores true without running the setter, so the description keeps its
     * inflated visibility until this property is assigned.
     */
    var visibleDescription = true
        set(value) {
            field = value
            binding.xDescriptionTv.visibility = if (value) VISIBLE else GONE
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_add_photo, this, false)
        addView(view)

        // binding must be assigned before setupAttributes, which writes the title and description
        // through it.
        binding = DetailListBinding.bind(view)
        setupAttributes(attrs)

        // Resolved once, after setupAttributes may have replaced colorRes, so the initial text
        // colour and add-button tint follow the colour mode attribute.
        val color = color
        with(binding) {
            xTitleTv.setTextColor(color)
            xDescriptionTv.setTextColor(color)
            xAddBtn.setColorFilter(color)

            xPhotoThumbnailsRecycler.setHasFixedSize(true)
            xPhotoThumbnailsRecycler.apply {
                val thumbnailAdapter = PhotoThumbnailAdapter().apply {
                    submitItems(this@AddFileView.items)
                    callback = this@AddFileView
                }
                adapter = thumbnailAdapter
                // Starts hidden when there are no items; addFile and addPhoto show it again.
                if (items.isEmpty()) hide()
                addItemDecoration(SpacingItemDecoration(10))
            }
        }
    }

    /**
     * Resolved from colorRes on every read, so each call sees the current resource.
     */
    private val color: Int
        get() = ContextCompat.getColor(context, colorRes)

    private fun setupAttributes(attrs: AttributeSet) {
        with(binding) {

            // Attribute indices within R.styleable.addFileView
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.addFileView)

            if (styledAttributes.hasValue(6))
                xTitleTv.text = styledAttributes.getText(6)

            if (styledAttributes.hasValue(3))
                xDescriptionTv.text = styledAttributes.getText(3)

            if (styledAttributes.hasValue(2)) {
                val index = styledAttributes.getInt(2, DEFAULT_INDEX)
                // The ordinal of values()[index] equals index, so an attribute value of 1 selects
                // black, 2 selects light grey, and 0 or any other listed index selects white.
                colorRes = when (FileColorMode.values()[index].ordinal) {
                    1 -> R.color.colorBlack
                    2 -> R.color.colorGreyLight
                    else -> R.color.colorWhite
                }
            }

            if (styledAttributes.hasValue(1)) setBackgroundResource(
                styledAttributes.getResourceId(
                    1, 0
                )
            )

            // Read without hasValue, so a missing attribute gives true.
            singleMode = styledAttributes.getBoolean(0, true)

            // The TypedArray has to be recycled after the last read.
            styledAttributes.recycle()
        }
    }

    fun setOnClick(action: () -> Unit) {
        // addEnabled is checked on each click, so setEnabledAdd takes effect without registering
        // the action again.
        this.setOnClickListener { if (addEnabled) action() }
        binding.xAddBtn.setOnClickListener { if (addEnabled) action() }
    }

    fun addFile(fileId: String) {
        fileIds.add(fileId)
        items.add(PhotoFileObject.File(fileId))
        // The position is the new last index: with two earlier items it is 2.
        binding.xPhotoThumbnailsRecycler.adapter?.notifyItemInserted(items.size - 1)

        if (items.size > 0) binding.xPhotoThumbnailsRecycler.show()
        with(binding) {
            // Restores the normal colour, which undoes the red that markError sets.
            xTitleTv.setTextColor(ColorStateList.valueOf(color))
            xDescriptionTv.setTextColor(ColorStateList.valueOf(color))
        }
    }

    fun addPhoto(photo: PhotoObject) {
        if (singleMode) {
            // filterIsInstance builds a separate list, so removePhoto can remove from items during
            // the loop; each call also notifies the listener and may hide the recycler before the
            // new photo is added.
            items.filterIsInstance<PhotoFileObject.Photo>().forEach { removePhoto(it.photoObject) }
            binding.xPhotoThumbnailsRecycler.adapter?.let {
                it.notifyItemRemoved(it.itemCount - 1)
            }
        }
        items.add(PhotoFileObject.Photo(photo))
        binding.xPhotoThumbnailsRecycler.adapter?.notifyItemInserted(items.lastIndex)

        if (items.isNotEmpty()) binding.xPhotoThumbnailsRecycler.show()
        photoListChangeListener?.setPhotos(extractPhotoObjects(items))
        with(binding) {
            xTitleTv.setTextColor(ColorStateList.valueOf(color))
            xDescriptionTv.setTextColor(ColorStateList.valueOf(color))
        }
    }

    fun removeFile(fileId: String) {
        // Matches by equals against a newly built wrapper and removes only the first equal entry,
        // so a duplicated id leaves one copy in both lists.
        items.remove(PhotoFileObject.File(fileId))
        fileIds.remove(fileId)
        // Refreshes everything, because the position of the removed entry is not tracked.
        binding.xPhotoThumbnailsRecycler.adapter?.notifyDataSetChanged()
        if (items.isEmpty()) binding.xPhotoThumbnailsRecycler.hide()
    }

    fun removePhoto(photo: PhotoObject) {
        items.remove(PhotoFileObject.Photo(photo))
        binding.xPhotoThumbnailsRecycler.adapter?.notifyDataSetChanged()
        if (items.isEmpty()) binding.xPhotoThumbnailsRecycler.hide()
        photoListChangeListener?.setPhotos(extractPhotoObjects(items))
    }

    fun markError() {
        // Only the title turns red, and it stays red until the next addFile or addPhoto.
        binding.xTitleTv.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorRed)))
    }

    fun setOnDeleteFileListener(listener: OnDeleteFileListener) {
        this.deleteFileListener = listener
    }

    fun setOnDeletePhotoListener(listener: OnDeletePhotoListener) {
        this.deletePhotoListener = listener
    }

    fun setOnPhotoListChangeListener(listener: OnPhotoListChangeListener) {
        this.photoListChangeListener = listener
    }

    fun setEnabledAdd(value: Boolean) {
        addEnabled = value
        // While disabled, a click on the view itself also does nothing because of the addEnabled
        // check in setOnClick.
        binding.xAddBtn.visibility = if (value) VISIBLE else GONE
    }

    interface OnPhotoListChangeListener {
        /**
         * Receives the whole current photo list, built by extractPhotoObjects, after each photo
         * add or remove.
         */
        fun setPhotos(urls: ArrayList<PhotoObject>)
    }

    interface OnDeleteFileListener {
        fun onFileDeleted(fileId: String)
    }

    interface OnDeletePhotoListener {
        fun onPhotoDeleted(photo: PhotoObject)
    }
}
