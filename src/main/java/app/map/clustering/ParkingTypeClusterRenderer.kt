/*
 * Renders clusters and single items for one ParkingType, chosen at construction, which fixes the
 * label, the cluster bitmap and the item bitmap. Cluster icons carry the cluster size drawn as
 * text, except for hubs, and are cached by size. Item icons carry places text built by
 * PlacesTextFormatter and are cached by placesSparseId. Item markers are created hidden and are
 * shown once onClusterItemRendered sets their icon. The item held in selectedItem, set through
 * highlightItem, is redrawn from a picked drawable with text in the selectedTextPaint colour
 * instead of using the cache.
 */
package app.map.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.account.PlacesTextFormatter
import app.carsharing.support.copyAsMutable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import pl.calnenex.carsharing.data.common.hotspot.ParkingType
import pl.calnenex.carsharing.data.platform.MapClusterItem
import pl.express.traficar.R

class ParkingTypeClusterRenderer(
    private val context: Context,
    parkingType: ParkingType,
    map: GoogleMap,
    clusterManager: ClusterManager<MapClusterItem>
) : DefaultClusterRenderer<MapClusterItem>(context, map, clusterManager) {
    /**
     * Cluster icon descriptors keyed by cluster size, built lazily in getClusterIcon.
     */
    private var clusterIcons = SparseArray<BitmapDescriptor>()
    /**
     * Item icon descriptors keyed by placesSparseId, with null ids sharing key 0; an entry keeps
     * the text of the first item that filled its key.
     */
    var itemIcons = SparseArray<BitmapDescriptor>()
    private val clusterBitmap: Bitmap
    private val itemBitmap: Bitmap
    /**
     * White text for ordinary items, sized at the item height divided by 2.6, so a 52 px icon gets
     * 20 px text.
     */
    private val itemTextPaint: Paint
    /**
     * Same size and style as itemTextPaint but in the brand colour, used only by highlightItem.
     */
    private val selectedTextPaint: Paint
    /**
     * White bold text for cluster counts, sized from the cluster bitmap height.
     */
    private val countTextPaint: Paint

    /**
     * Shrinks the standard icons and the picked icon to 80 percent; it also scales textOffset.
     */
    private val scale = 0.8
    /**
     * Pixel width reserved left of the text area before scaling; at scale 0.8 it becomes 30.4 px.
     */
    private val textOffset = 38

    var selectedItem: MapClusterItem? = null

    /**
     * Acts as the type flag: the "Hub" comparisons elsewhere decide whether text is drawn.
     */
    private var typeLabel: String

    init {
        val bitmap =
            ContextCompat.getDrawable(context, R.drawable.ic_parking_cluster)!!.toBitmap()
        // Exhaustive over ParkingType, so adding a type requires a new branch here and in both
        // bitmap choices below.
        typeLabel = when (parkingType) {
            ParkingType.STANDARD -> "Parking"
            ParkingType.HUB -> "Hub"
            ParkingType.HOTSPOT -> "Hotspot"
        }

        // Only STANDARD scales the shared cluster drawable; the other types load their own
        // drawables at full size.
        clusterBitmap = when (parkingType) {
            ParkingType.STANDARD -> Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), false
            )
            ParkingType.HUB -> ContextCompat.getDrawable(context, R.drawable.ic_mobility_hub_spot)!!
                .toBitmap()
            ParkingType.HOTSPOT ->
                ContextCompat.getDrawable(context, R.drawable.ic_parking_hotspot_cluster)!!
                    .toBitmap()

        }

        // STANDARD items use the same scaled picture as STANDARD clusters.
        itemBitmap = when (parkingType) {
            ParkingType.STANDARD -> Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), false
            )
            ParkingType.HUB -> ContextCompat.getDrawable(context, R.drawable.ic_mobility_hub_spot)!!
                .toBitmap()
            ParkingType.HOTSPOT ->
                ContextCompat.getDrawable(context, R.drawable.ic_parking_hotspot_icon)!!
                    .toBitmap()
        }
        itemTextPaint = Paint().apply {
            color = Color.WHITE
            textSize = itemBitmap.height / 2.6f
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = Typeface.DEFAULT
        }
        selectedTextPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.secondary_rebrand)
            textSize = itemBitmap.height / 2.6f
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = Typeface.DEFAULT
        }
        countTextPaint = Paint().apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            textSize = clusterBitmap.height / (2.6f)
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * Draws the count with centre alignment at x = width / 1.6, so a 100 px wide icon centres it
     * at 62.5 px; y is the text baseline placed at half the height.
     */
    private fun getClusterIcon(clusterSize: Int): BitmapDescriptor {
        if (clusterIcons.get(clusterSize) != null)
            return clusterIcons.get(clusterSize)!!

        clusterIcons.put(
            clusterSize,
            clusterBitmap.copyAsMutable()
                .apply {
                    val bitmap = this
                    Canvas(bitmap).apply {
                        drawBitmap(bitmap, 0f, 0f, null)
                        // Hub cluster icons show no count.
                        if (typeLabel != "Hub") {
                            val text = clusterSize.toString()
                            this.drawText(
                                text,
                                (bitmap.width / 1.6).toFloat(),
                                bitmap.height / 2f,
                                countTextPaint
                            )
                        }
                    }
                }.let { BitmapDescriptorFactory.fromBitmap(it) })
        return clusterIcons.get(clusterSize)!!
    }

    /**
     * Reloads, scales and redraws the picked icon on every call, without caching, then applies it
     * to the item's marker and makes that marker visible.
     */
    fun highlightItem(clusterItem: MapClusterItem) {
        selectedItem = clusterItem
        selectedItem?.let { selectedItem ->
            val isHub = typeLabel == "Hub"
            val parkingPickedBitmap =
                ContextCompat.getDrawable(
                    context,
                    if (isHub) R.drawable.ic_mobility_hub_spot
                    else R.drawable.traficar_ico_parking_clicked
                )!!.toBitmap()

            val bitmap = Bitmap.createScaledBitmap(
                parkingPickedBitmap,
                (parkingPickedBitmap.width * scale).toInt(),
                (parkingPickedBitmap.height * scale).toInt(), false
            )

            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            // If the scaled bitmap has no config, the method returns early with selectedItem
            // already set and the marker unchanged.
            val bitmapConfig = bitmap.config ?: return
            // Create a new bitmap with the same dimensions as the original icon
            val bitmapWithTextByDraw = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                bitmapConfig
            )
            // Joins the empty and total place strings with no separator; hubs get an empty string,
            // so nothing visible is drawn.
            val text = if (isHub) "" else "${selectedItem.emptyPlacesStr}${selectedItem.allPlacesStr}"
            val canvas = Canvas(bitmapWithTextByDraw)
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            // Centre the text in the part of the icon right of the scaled offset
            val textX = ((bitmapWithTextByDraw.width) - textOffset * scale)
                .div(2)
                .plus(textOffset * scale)
            val textY = bitmapWithTextByDraw.height / 2f
            // Text longer than 3 characters uses a copy at 80 percent size, leaving the shared
            // paint unchanged.
            val paint = if (text.length <= 3) selectedTextPaint else {
                Paint(selectedTextPaint).apply {
                    textSize *= 0.8f
                }
            }
            canvas.drawText(text, textX.toFloat(), textY, paint)
            val marker = getMarker(selectedItem)
            marker.isVisible = true

            val markerIcon = BitmapDescriptorFactory.fromBitmap(bitmapWithTextByDraw)
            marker.setIcon(markerIcon)
        }
    }

    /**
     * The bucket is the exact size, so each distinct size gets its own cached icon.
     */
    override fun getBucket(cluster: Cluster<MapClusterItem>): Int = cluster.size

    override fun getClusterText(bucket: Int): String = bucket.toString()

    /**
     * A lone item is drawn as an item marker; two or more form a cluster.
     */
    override fun getMinClusterSize(): Int = 2

    /**
     * Keeps a new item marker hidden until onClusterItemRendered has chosen its icon.
     */
    override fun onBeforeClusterItemRendered(item: MapClusterItem, markerOptions: MarkerOptions) {
        markerOptions.visible(false)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<MapClusterItem>,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(getClusterIcon(getBucket(cluster)))
    }

    /**
     * Hub items get a new, uncached descriptor of the plain bitmap; other items use or fill the
     * cache, and the selected item is handed to highlightItem.
     */
    override fun onClusterItemRendered(clusterItem: MapClusterItem, marker: Marker) {
        if (selectedItem != clusterItem) {
            val markerIcon =
                if (typeLabel == "Hub")
                    BitmapDescriptorFactory.fromBitmap(itemBitmap)
                else if (itemIcons.get(clusterItem.placesSparseId ?: 0) != null)
                    itemIcons.get(clusterItem.placesSparseId ?: 0)
                else {
                    // Missing counts fall back to the empty_field string resource before
                    // formatting.
                    val emptyPlaces = clusterItem.emptyPlacesStr ?: context.getString(R.string.empty_field)
                    val allPlaces = clusterItem.allPlacesStr ?: context.getString(R.string.empty_field)

                    val bitmapWidth = itemBitmap.width
                    val bitmapHeight = itemBitmap.height

                    // Create a new bitmap with the same dimensions as the original icon
                    val bitmapWithText = Bitmap.createBitmap(
                        bitmapWidth,
                        bitmapHeight,
                        itemBitmap.config!!
                    )

                    val text = PlacesTextFormatter.format(emptyPlaces, allPlaces)
                    val canvas = Canvas(bitmapWithText)
                    // Draw the original bitmap
                    canvas.drawBitmap(itemBitmap, 0f, 0f, null)
                    // Uses the same centring formula as highlightItem, applied to the item bitmap
                    // width.
                    val xPos =
                        ((bitmapWithText.width) - textOffset * scale).div(2).plus(textOffset * scale)
                    val yPos = bitmapWithText.height / 2f
                    val paint = if (text.length <= 3) itemTextPaint else {
                        Paint(itemTextPaint).apply {
                            textSize *= 0.8f
                        }
                    }
                    canvas.drawText(text, xPos.toFloat(), yPos, paint)

                    val temp = BitmapDescriptorFactory.fromBitmap(bitmapWithText)
                    // Later items with the same key reuse this icon, including its text.
                    itemIcons.put(clusterItem.placesSparseId ?: 0, temp)
                    temp
                }

            marker.isVisible = true
            marker.setIcon(markerIcon)
        } else
            highlightItem(clusterItem)
    }

    /**
     * Hides the reused marker; nothing in this renderer shows it again until it is rendered anew.
     */
    override fun onClusterItemUpdated(item: MapClusterItem, marker: Marker) {
        marker.isVisible = false
    }

    override fun onClusterUpdated(cluster: Cluster<MapClusterItem>, marker: Marker) {
        // Reapplies the size-keyed icon because the cluster's size may have changed.
        marker.setIcon(getClusterIcon(getBucket(cluster)))
    }
}
