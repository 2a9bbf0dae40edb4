/*
 * Moves one car model's description between Android components by flattening it into a Parcel and
 * rebuilding it from one. A Parcel holds no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, and the nested image
 * objects write their own fields inline in the middle of this stream.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

data class CarModel(
    val id: Long,
    val name: String,
    val pattern: String,
    val carModelTypeId: Long,
    val maxFuelCapacity: Int,
    val carModelImages: CarModelImageUrls,
    val capacity: Double,
    val carAbout: String?,
    val trunkSize: String?,
    val isElectric: Boolean,
    val carModelSvgImages: CarModelSvgImages?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(pattern)
        parcel.writeLong(carModelTypeId)
        parcel.writeInt(maxFuelCapacity)
        // The image URLs are written inline with no presence marker, because carModelImages is
        // never null; createFromParcel reads them back at this same position.
        carModelImages.writeToParcel(parcel, flags)
        parcel.writeDouble(capacity)
        parcel.writeString(carAbout)
        parcel.writeString(trunkSize)
        // The flag is stored as an int, 1 or 0, and read back so that any non-zero value means
        // true.
        parcel.writeInt(if (isElectric) 1 else 0)

        // A 1 or 0 marker goes before the optional SVG images so the reader knows whether their
        // fields follow; a null value writes only a 0.
        if (carModelSvgImages != null) {
            parcel.writeInt(1)
            carModelSvgImages.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarModel> {
        override fun createFromParcel(parcel: Parcel) = CarModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            CarModelImageUrls.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,

            if (parcel.readInt() == 0) {
                null
            } else {
                CarModelSvgImages.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<CarModel?> = arrayOfNulls(size)
    }
}
