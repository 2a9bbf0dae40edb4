/*
 * Loads, caches and serves the bitmaps drawn as map pins for car models, car-type clusters and
 * other map items. getImagesForAll starts four loaders in parallel. Each loader looks for a URL's
 * image first as a PNG cached in the app's files directory, and otherwise downloads it, either as
 * an SVG it renders or through Glide; new results are saved to that cache and put into one
 * in-memory map. The pin getters read those maps synchronously and fall back to bundled drawables
 * when an entry is missing, so they work before loading finishes or after it fails. Each load
 * starts from freshly created maps instead of merging into the old ones.
 */
package pl.calnenex.carsharing.data.common.carDrawableStore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import imaging.PinImageTransformation

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.toObservable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import javax.inject.Inject

import kotlin.Pair

import pl.calnenex.carsharing.data.api.car.CarModel
import pl.calnenex.carsharing.data.api.car.CarModelImageUrls
import pl.calnenex.carsharing.data.api.car.CarModelSvgImages
import pl.calnenex.carsharing.data.api.car.CarType
import pl.calnenex.carsharing.data.api.map.MapItemType
import pl.express.traficar.R

import app.carsharing.support.copyAsMutable

import widgets.TextBitmapRenderer
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.appcompat.content.res.AppCompatResources

class MapDrawableStoreImpl @Inject constructor(
    private val context: Context
) :
    MapDrawableStore {

    /**
     * Decoded only to borrow its width and height as the canvas size for rendered SVG pins; if it
     * is null, svgToBitmap uses 83 by 120 instead.
     */
    private val basePinBitmapForSize: Bitmap? =
        ContextCompat.getDrawable(context, R.drawable.map_pin_car_promotion)?.let {
            it.toBitmap()
        }
    /**
     * Used only for its size: premium pins are scaled to its height and to 1.285 times its width.
     */
    private val premiumCarPinBitmapForSize: Bitmap? =
        ContextCompat.getDrawable(context, R.drawable.traficar_ico_auto_premium)?.let {
            it.toBitmap()
        }
    /**
     * Set when loadImages is subscribed; read by getCarIconUrl and allCarImageUrls.
     */
    private var imageUrlsForCarModel: Map<Long, CarModelImageUrls> = emptyMap()
    private var svgUrlsForCarModel: Map<Long, CarModelSvgImages?> = emptyMap()
    /**
     * Keyed by car model id; each ModelImages maps the pin names map_pin_car, map_pin_car_clicked
     * and pin_cluster to bitmaps, holding only the names whose load succeeded.
     */
    private var carImagesForModel = mutableMapOf<Long, ModelImages?>()
    /**
     * Keyed by car type id and filled by getImagesForTypes.
     */
    private var carClusters = mutableMapOf<Long, Bitmap>()
    /**
     * Keyed by map item id, filled from clusterMapImageUrl; mapItemImages below is filled the same
     * way from mapImageUrl.
     */
    private var mapItemClusterImages = mutableMapOf<Int, Bitmap>()
    private var mapItemImages = mutableMapOf<Int, Bitmap>()

    /**
     * Writes the bitmap as a PNG named after the URL, using the same name rule as
     * getImagesFromLocalStorage so later loads of that URL hit the cache. Returns the absolute
     * path, or null after logging an IO failure; the stream is closed in finally either way.
     */
    private fun saveBitmapToInternalStorage(
        context: Context,
        bitmap: Bitmap,
        filePath: String
    ): String? {
        val filename = "${filePath.toUniqueImageUrlString()}.png"
        val file = File(context.filesDir, filename)
        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            fos?.close()
        }
    }

    /**
     * Prefers the SVG pin URL when the model has SVG images, otherwise the raster one;
     * getCarPinUrl below does the same for the unselected pin.
     */
    private fun getClickedCarPinUrl(model: CarModel) =
        model.carModelSvgImages?.carPinSelected ?: model.carModelImages.carPinSelected

    private fun getCarPinUrl(model: CarModel) =
        model.carModelSvgImages?.carPin ?: model.carModelImages.carPin

    /**
     * Rasterises a vector drawable into a new 83 by 120 ARGB bitmap on every call; if the drawable
     * cannot be resolved the bitmap stays fully transparent.
     */
    private fun getVectorBitmapFromResource(vectorResourceId: Int): Bitmap {
        val vectorDrawable = AppCompatResources.getDrawable(context, vectorResourceId)
        val bitmap = Bitmap.createBitmap(
            83, 120, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable?.setBounds(0, 0, 83, 120)
        vectorDrawable?.draw(canvas)
        return bitmap
    }

    /**
     * Decodes the raster resource on each call; nothing is kept.
     */
    private fun getBitmapFromResource(drawableId: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, drawableId)
    }

    /**
     * Emits one itemId-to-bitmap pair and completes. It uses the cached PNG when there is one;
     * otherwise Glide loads the image at the requested size with PinImageTransformation and the
     * result is saved. A failed load emits a null bitmap, which the trailing filter drops, so the
     * stream can complete empty and the callers' !! only ever sees non-null bitmaps.
     */
    private fun getImagesFromUrl(
        url: String?,
        itemId: Int,
        width: Int,
        height: Int
    ): Observable<Pair<Int, Bitmap?>> = Observable.create<Pair<Int, Bitmap?>> { emitter ->
        if (url != null) {
            val imagePath = getImagesFromLocalStorage(url)
            if (imagePath != null) {
                // The cached file was saved after PinImageTransformation ran, so it is emitted as
                // is without transforming again.
                emitter.onNext(itemId to imagePath)
                emitter.onComplete()
                return@create
            }
        }
        // Reached on a cache miss or when url is null.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .transform(PinImageTransformation())
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    emitter.onNext(0 to null)
                    emitter.onComplete()
                }

                // The transformed bitmap is what gets cached, so the next load of this URL skips
                // both Glide and the transformation.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (url != null) {
                        saveBitmapToInternalStorage(context, resource, url)
                    }
                    emitter.onNext(itemId to resource)
                    emitter.onComplete()
                }
            })
    }.filter { it.second != null }

    /**
     * Looks for the PNG that saveBitmapToInternalStorage would have written for this URL; returns
     * null when the file is absent or cannot be decoded.
     */
    private fun getImagesFromLocalStorage(url: String): Bitmap? {
        val filePath = url.toUniqueImageUrlString() + ".png"
        val file = File(context.filesDir, filePath)
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.absolutePath)
        }
        return null
    }

    /**
     * Downloads and parses the SVG on the calling thread, blocking it; any exception from the
     * network or the parser is logged and becomes null.
     */
    private fun fetchSVGFromUrl(svgUrl: String) =
        try {
            val inputStream = URL(svgUrl).openStream()
            SVG.getFromInputStream(inputStream)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    // Returns null when rendering left the bitmap unchanged.
    private fun svgToBitmap(svg: SVG): Bitmap? {

        // The canvas takes the base promotion pin's size, or 83 by 120 when that drawable is
        // missing.
        val bitmap = Bitmap.createBitmap(
            basePinBitmapForSize?.width ?: 83,
            basePinBitmapForSize?.height ?: 120,
            Bitmap.Config.ARGB_8888
        )

        // Snapshot of the blank bitmap; comparing it with the bitmap after rendering detects an
        // SVG that drew nothing.
        val originalBitmap = bitmap.copyAsMutable()

        val canvas = Canvas(bitmap)

        val options = RenderOptions()
        // Fits the SVG to the whole canvas so it scales to the bitmap's size.
        if (!options.hasViewPort()) {
            options.viewPort(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        }
        svg.renderToCanvas(canvas, options)

        return if (originalBitmap.sameAs(bitmap)) {
            null
        } else {
            bitmap
        }
    }

    /**
     * Builds carClusters from each type's cluster image. When clusterPinSvg is set, it tries the
     * cache first and then downloads and renders the SVG; otherwise it uses clusterPin, trying the
     * cache and then Glide. The map is reset when this method is called, not when the result is
     * subscribed. Failures emit null bitmaps that the filter drops, leaving those type ids to the
     * fallback in getClusterCarPin.
     */
    private fun getImagesForTypes(types: List<CarType>): Completable {
        carClusters = LinkedHashMap(types.size)

        return types.toObservable().flatMap { type ->
            Observable.create<Pair<Long, Bitmap?>> { emitter ->
                type.clusterPinSvg?.let { svgUrl ->
                    getImagesFromLocalStorage(svgUrl)?.let {
                        emitter.onNext(type.id to it)
                        emitter.onComplete()
                        return@create
                    }
                    fetchSVGFromUrl(svgUrl)?.let { svg ->
                        svgToBitmap(svg)?.let {
                            saveBitmapToInternalStorage(context, it, svgUrl)
                            emitter.onNext(type.id to it)
                            emitter.onComplete()
                            return@create
                        } ?: kotlin.run {
                            emitter.onNext(type.id to null)
                            emitter.onComplete()
                            return@create
                        }
                    } ?: kotlin.run {
                        // The SVG download or parse failed; the filter below drops this pair.
                        emitter.onNext(0L to null)
                        emitter.onComplete()
                        return@create
                    }
                } ?: kotlin.run {
                    // With no SVG URL the raster clusterPin is used, loaded at original size and
                    // without PinImageTransformation.
                    val pin = type.clusterPin
                    getImagesFromLocalStorage(pin)?.let {
                        emitter.onNext(type.id to it)
                        emitter.onComplete()
                        return@create
                    }
                    Glide.with(context)
                        .asBitmap()
                        .load(pin)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                emitter.onNext(0L to null)
                                emitter.onComplete()
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                saveBitmapToInternalStorage(context, resource, pin)
                                emitter.onNext(type.id to resource)
                                emitter.onComplete()
                            }
                        })
                }
            }
        }.filter { it.second != null }
            .map { carClusters[it.first] = it.second!! }
            .toList()
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * For each car model, loads its three pins concurrently and stores them as one ModelImages
     * under the model id. The id-to-URL maps and a fresh carImagesForModel are set in
     * doOnSubscribe, so unlike the other loaders they change only on subscription. observeOn comes
     * before doOnNext, so results are written on the main thread. If only map_pin_car loads, the
     * entry holds just that key and getPinStandardCarClicked falls back to a bundled drawable.
     */
    private fun loadImages(carModels: List<CarModel>): Completable =
        carModels.toObservable().doOnSubscribe {
            imageUrlsForCarModel = carModels.associate { model ->
                model.id to model.carModelImages
            }.also {
                svgUrlsForCarModel = carModels.associate { model ->
                    model.id to model.carModelSvgImages
                }
            }
            carImagesForModel = LinkedHashMap(carModels.size)

        }.flatMap { model ->
            listOf(
                "map_pin_car_clicked" to getClickedCarPinUrl(model),
                "map_pin_car" to getCarPinUrl(model),
                "pin_cluster" to model.carModelImages.carPin
            )
                .toObservable()
                .flatMap { urlToPinName ->
                    Observable.create<Pair<String, Bitmap?>> { emitter ->
                        val pinName = urlToPinName.first
                        // In each pair, first is the pin name and second is the URL.
                        val url = urlToPinName.second
                        getImagesFromLocalStorage(url)?.let {
                            emitter.onNext(pinName to it)
                            emitter.onComplete()
                            return@create
                        }
                        // URLs whose path contains /svg/ are only rendered from SVG and never
                        // reach Glide; any SVG failure ends the emitter with a null bitmap.
                        if (url.contains("/svg/")) {
                            fetchSVGFromUrl(url)?.let { svg ->
                                svgToBitmap(svg)?.let { bitmap ->
                                    saveBitmapToInternalStorage(context, bitmap, url)
                                    emitter.onNext(pinName to bitmap)
                                    emitter.onComplete()
                                    return@create
                                } ?: kotlin.run {
                                    // The "empty" key goes out together with a null bitmap and is
                                    // filtered out with it.
                                    emitter.onNext("empty" to null)
                                    emitter.onComplete()
                                    return@create
                                }
                            } ?: kotlin.run {
                                emitter.onNext("empty" to null)
                                emitter.onComplete()
                                return@create
                            }
                        }

                        // Raster URLs are loaded through Glide at original size, without
                        // PinImageTransformation.
                        Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {}

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    emitter.onNext("empty" to null)
                                    emitter.onComplete()
                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    saveBitmapToInternalStorage(context, resource, url)
                                    emitter.onNext(pinName to resource)
                                    emitter.onComplete()
                                }
                            })
                    }
                }
                .filter { it.second != null }
                .toList()
                .map { pairs ->
                    model.id to ModelImages(modelName = model.name, modelImages = pairs.associate { it.first to it.second!! })
                }
                .toObservable()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { carImagesForModel[it.first] = it.second }
            .ignoreElements()
            .subscribeOn(Schedulers.io())

    /**
     * Fills mapItemImages from each item's mapImageUrl at the marker dimen size. The map is reset
     * at call time, and items whose image fails are left out, so getMapItemPinImage falls back for
     * them.
     */
    private fun getImagesForMapItems(mapItems: List<MapItemType>): Completable {
        val width = context.resources.getDimensionPixelSize(R.dimen.marker_width)
        val height = context.resources.getDimensionPixelSize(R.dimen.marker_height)

        mapItemImages = LinkedHashMap(mapItems.size)

        return mapItems.toObservable().flatMap {
            getImagesFromUrl(
                url = it.mapImageUrl,
                itemId = it.id,
                width = width,
                height = height
            )
        }.map { mapItemImages[it.first] = it.second!! }
            .toList()
            .ignoreElement()
    }

    /**
     * Works like getImagesForMapItems, but reads clusterMapImageUrl and fills
     * mapItemClusterImages.
     */
    private fun getImagesForMapItemsClusters(mapItems: List<MapItemType>): Completable {
        val width = context.resources.getDimensionPixelSize(R.dimen.marker_width)
        val height = context.resources.getDimensionPixelSize(R.dimen.marker_height)

        mapItemClusterImages = LinkedHashMap(mapItems.size)
        return mapItems.toObservable().flatMap {
            getImagesFromUrl(
                url = it.clusterMapImageUrl,
                itemId = it.id,
                width = width,
                height = height
            )
        }
            .map { mapItemClusterImages[it.first] = it.second!! }
            .toList()
            .ignoreElement()
    }

    /**
     * A null or unknown id gives null, and there are values only after loadImages has been
     * subscribed.
     */
    override fun getCarIconUrl(carModelId: Long?): String? {
        return imageUrlsForCarModel[carModelId]?.carInfo
    }

    override val allCarImageUrls: Map<Long, CarModelImageUrls>
        get() = imageUrlsForCarModel

    /**
     * Returns the current map object itself; a later getImagesForTypes call replaces the field, so
     * a reference held from before keeps the old map.
     */
    override val allClustersPinImage: Map<Long, Bitmap>
        get() = carClusters

    /**
     * A null or unknown type id gets the standard cluster vector drawn at 83 by 120.
     */
    override fun getClusterCarPin(carTypeId: Long?): Bitmap {
        return carClusters[carTypeId] ?: getVectorBitmapFromResource(R.drawable.map_pin_standard_cluster)
    }

    /**
     * Tries three sources in order. First, a promotion pin with the discount text, when
     * discountAmount is set and rendering succeeds. Next, the model's loaded map_pin_car, scaled
     * when superCarConditionId is set. Last, a bundled drawable chosen by modelTypeId.
     */
    override fun getPinStandardCar(modelId: Long?, discountAmount: String?, modelTypeId: Long?, superCarConditionId: Int?): Bitmap {
        if (discountAmount != null) {
            TextBitmapRenderer(context, R.drawable.map_pin_car_promotion, R.color.pin_map_promotion_text)
                .renderText(discountAmount)?.let { return it }
        }

        // The loaded pin is stretched to the premium icon's height and 1.285 times its width: a
        // 100 by 140 icon gives 128 by 140, since 128.5 is truncated. If the premium icon or the
        // model pin is missing, this yields null and the fallback applies.
        val carBitmap = if (superCarConditionId != null) {
            premiumCarPinBitmapForSize?.let { premiumPin ->
                val premiumCarScale = 1.285
                val width = premiumPin.width * premiumCarScale
                carImagesForModel[modelId]?.modelImages?.get("map_pin_car")?.let {
                    Bitmap.createScaledBitmap(it, width.toInt(), premiumPin.height, true)
                }
            }
        } else {
            carImagesForModel[modelId]?.modelImages?.get("map_pin_car")
        } ?: when (modelTypeId) {
            2L -> getVectorBitmapFromResource(R.drawable.map_pin_car_cargo)
            6L -> getVectorBitmapFromResource(R.drawable.map_pin_scooter)
            else -> getVectorBitmapFromResource(R.drawable.map_pin_car)
        }

        return carBitmap
    }

    /**
     * Mirrors getPinStandardCar, using the clicked promotion drawable, the map_pin_car_clicked key
     * and the clicked fallbacks, with the same 1.285 scaling.
     */
    override fun getPinStandardCarClicked(
        modelId: Long?,
        discountAmount: String?,
        modelTypeId: Long?,
        superCarConditionId: Int?
    ): Bitmap {
        if (discountAmount != null) {
            TextBitmapRenderer(context, R.drawable.map_pin_car_promotion_clicked, R.color.pin_map_promotion_clicked_text).renderText(discountAmount)?.let { return it }
        }

        val carBitmap = if (superCarConditionId != null) {
            premiumCarPinBitmapForSize?.let { premiumPin ->
                val premiumCarScale = 1.285
                val width = premiumPin.width * premiumCarScale
                carImagesForModel[modelId]?.modelImages?.get("map_pin_car_clicked")?.let {
                    Bitmap.createScaledBitmap(it, width.toInt(), premiumPin.height, true)
                }
            }
        } else {
            carImagesForModel[modelId]?.modelImages?.get("map_pin_car_clicked")
        } ?: when (modelTypeId) {
            2L -> getVectorBitmapFromResource(R.drawable.map_pin_car_cargo_clicked)
            6L -> getVectorBitmapFromResource(R.drawable.map_pin_scooter_clicked)
            else -> getVectorBitmapFromResource(R.drawable.map_pin_car_clicked)
        }

        return carBitmap
    }

    /**
     * Runs the four loaders concurrently; the result completes once all four have completed and
     * fails if any of them fails. Three loaders reset their maps as soon as this is called, while
     * loadImages resets its map on subscription.
     */
    override fun getImagesForAll(carModels: List<CarModel>, types: List<CarType>, mapItems: List<MapItemType>): Completable {
        return loadImages(carModels)
            .mergeWith(getImagesForTypes(types))
            .mergeWith(getImagesForMapItems(mapItems))
            .mergeWith(getImagesForMapItemsClusters(mapItems))
    }

    /**
     * A null or unknown type id gets the bundled marker, decoded anew on each call; the cluster
     * getter below has the same fallback.
     */
    override fun getMapItemPinImage(typeId: Int?): Bitmap {
        return mapItemImages[typeId] ?: getBitmapFromResource(R.drawable.ic_orlen_cluster_marker_not_clicked)
    }

    override fun getMapItemClusterImage(typeId: Int?): Bitmap {
        return mapItemClusterImages[typeId] ?: getBitmapFromResource(R.drawable.ic_orlen_cluster_marker_not_clicked)
    }
}
