/*
 * Holds the car data shown to the user and carries it between Android components through a Parcel.
 * writeToParcel emits the fields in a fixed order, and createFromParcel in the companion reads
 * them back in that same order. The two must change together: adding, removing or reordering a
 * field on one side shifts every later read. Nested types are written with their own writeToParcel
 * and read back with their own CREATOR. The two support-detail fields go through Java
 * serialization, and the bitmap goes through writeParcelable.
 */
package pl.calnenex.carsharing.data.api.car

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import pl.calnenex.carsharing.data.api.solveto.ProCarSupportResponse
import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * Defaults matter only when the car is built in code, because createFromParcel passes every
 * argument explicitly and so never relies on them.
 */
data class DisplayableCar(

    val id: Long?,
    val model: String?,
    val regNumber: String?,
    val vin: String?,
    val distanceAccumulated: Int?,
    val location: LatLng?,
    val vehicleName: String?,
    val orderNumber: Int?,
    val priceList: PriceList? = null,
    val modelShortName: String?,
    val fuelCapacity: Int?,
    val carModelImageUrls: CarModelImageUrls?,
    val aboutCar: String? = null,
    val trunkSize: String? = null,
    val modelTypeId: Long? = null,
    val relocation: CarRelocation?,
    val isTechnicalSupport: Boolean?,
    val isBusinessCar: Boolean?,
    val modelId: Long?,
    val pinId: Long? = null,
    val customPin: Bitmap? = null,
    val range: Int? = null,
    val promotionPinImageUrl: String? = null,
    val technicalSupportDetails: SupportDetails? = null,
    val supportDetails: ProCarSupportResponse? = null,
    val superCarConditionId: Int?,
    val vehicleType: VehicleType?,
    val discount: Int?,

) : Parcelable {

    /**
     * Returns 0, which declares no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // For example, id = 42 writes int 1 and then long 42, while a null id writes only int
            // 0, so the reader must check the flag before it reads the long.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            // writeString records null itself and readString returns it, so strings need no
            // separate presence flag.
            writeString(model)
            writeString(regNumber)
            writeString(vin)
            if (distanceAccumulated == null) {
                writeInt(0)
            } else {
                // The reader expects a presence int followed by the value int for this field, in
                // that order.
                writeInt(1)
                writeInt(distanceAccumulated)
            }
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Delegates to LatLng's own writer, whose layout must match what LatLng.CREATOR
                // reads on the other side.
                location.writeToParcel(out, flags)
            }
            writeString(vehicleName)
            if (orderNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderNumber)
            }
            if (priceList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                priceList.writeToParcel(out, flags)
            }
            writeString(modelShortName)
            if (fuelCapacity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fuelCapacity)
            }
            if (carModelImageUrls == null) {
                writeInt(0)
            } else {
                writeInt(1)
                carModelImageUrls.writeToParcel(out, flags)
            }
            writeString(aboutCar)
            writeString(trunkSize)
            if (modelTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(modelTypeId)
            }
            if (relocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                relocation.writeToParcel(out, flags)
            }
            // Booleans take two ints: true writes 1 then 1, false writes 1 then 0, and null writes
            // only 0. The reader turns any nonzero value into true.
            if (isTechnicalSupport == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isTechnicalSupport) 1 else 0)
            }
            if (isBusinessCar == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isBusinessCar) 1 else 0)
            }
            if (modelId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(modelId)
            }
            if (pinId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(pinId)
            }
            // writeParcelable handles null and records the class itself, and the reader resolves
            // that class with DisplayableCar's class loader.
            writeParcelable(customPin, flags)
            if (range == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(range)
            }
            writeString(promotionPinImageUrl)
            // Both details objects are written by Java serialization, and the reader casts the
            // results back to SupportDetails? and ProCarSupportResponse?. A mismatched type fails
            // with ClassCastException at read time.
            writeSerializable(technicalSupportDetails)
            writeSerializable(supportDetails)
            if (superCarConditionId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(superCarConditionId)
            }
            if (vehicleType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                vehicleType.writeToParcel(out, flags)
            }
            // discount is the last field written, so a new field must go after it here and after
            // discount in createFromParcel.
            if (discount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(discount)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DisplayableCar> {
        override fun createFromParcel(parcel: Parcel): DisplayableCar {
            // Kotlin evaluates named arguments in the order they appear in the call, which is what
            // keeps this sequence of reads aligned with the write order above.
            return DisplayableCar(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                model = parcel.readString(),
                regNumber = parcel.readString(),
                vin = parcel.readString(),
                distanceAccumulated = if (parcel.readInt() == 0) null else parcel.readInt(),
                location = if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel),
                vehicleName = parcel.readString(),
                orderNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                priceList = if (parcel.readInt() == 0) null else PriceList.CREATOR.createFromParcel(parcel),
                modelShortName = parcel.readString(),
                fuelCapacity = if (parcel.readInt() == 0) null else parcel.readInt(),
                carModelImageUrls = if (parcel.readInt() == 0) null else CarModelImageUrls.CREATOR.createFromParcel(parcel),
                aboutCar = parcel.readString(),
                trunkSize = parcel.readString(),
                modelTypeId = if (parcel.readInt() == 0) null else parcel.readLong(),
                relocation = if (parcel.readInt() == 0) null else CarRelocation.CREATOR.createFromParcel(parcel),
                isTechnicalSupport = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isBusinessCar = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                modelId = if (parcel.readInt() == 0) null else parcel.readLong(),
                pinId = if (parcel.readInt() == 0) null else parcel.readLong(),
                customPin = parcel.readParcelable(DisplayableCar::class.java.classLoader),
                range = if (parcel.readInt() == 0) null else parcel.readInt(),
                promotionPinImageUrl = parcel.readString(),
                technicalSupportDetails = parcel.readSerializable() as SupportDetails?,
                supportDetails = parcel.readSerializable() as ProCarSupportResponse?,
                superCarConditionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                vehicleType = if (parcel.readInt() == 0) null else VehicleType.CREATOR.createFromParcel(
                    parcel
                ),
                discount = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * Supplies an array of nulls of the requested size, as Parcelable.Creator requires when a
         * Parcel holds an array of these cars.
         */
        override fun newArray(size: Int): Array<DisplayableCar?> {
            return arrayOfNulls(size)
        }
    }
}
