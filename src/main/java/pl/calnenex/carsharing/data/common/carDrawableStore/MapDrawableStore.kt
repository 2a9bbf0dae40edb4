/*
 * Interface for map pin images. One call takes car models, car types and map item types and
 * returns a Completable. The other members return Bitmaps, Long-keyed maps, or an icon URL, each
 * looked up by a nullable id.
 */
package pl.calnenex.carsharing.data.common.carDrawableStore

import android.graphics.Bitmap
import pl.calnenex.carsharing.data.api.car.CarModel
import pl.calnenex.carsharing.data.api.car.CarModelImageUrls
import pl.calnenex.carsharing.data.api.car.CarType
import pl.calnenex.carsharing.data.api.map.MapItemType
import io.reactivex.rxjava3.core.Completable

interface MapDrawableStore {
    val allCarImageUrls: Map<Long, CarModelImageUrls>
    val allClustersPinImage: Map<Long, Bitmap>

    /**
     * Completable signals only completion or an error, so it carries no images itself.
     */
    fun getImagesForAll(
        carModels: List<CarModel>,
        types: List<CarType>,
        mapItems: List<MapItemType>
    ): Completable

    /**
     * Every id here is nullable, yet the result is a non-null Bitmap. superCarConditionId defaults
     * to null, so callers may leave it out.
     */
    fun getPinStandardCar(
        modelId: Long?,
        discountAmount: String?,
        modelTypeId: Long?,
        superCarConditionId: Int? = null
    ): Bitmap

    fun getPinStandardCarClicked(
        modelId: Long?,
        discountAmount: String?,
        modelTypeId: Long?,
        superCarConditionId: Int? = null
    ): Bitmap

    fun getClusterCarPin(carTypeId: Long?): Bitmap
    fun getMapItemPinImage(typeId: Int?): Bitmap
    fun getMapItemClusterImage(typeId: Int?): Bitmap
    /**
     * Unlike the Bitmap getters, this may return null.
     */
    fun getCarIconUrl(carModelId: Long?): String?
}
