/*
 * Car holds one vehicle as read from JSON through Gson, and packs it into an Android Parcel by
 * hand so it can pass between components. writeToParcel writes every property in declaration
 * order. Creator.createFromParcel reads them back in that same order and passes the values to the
 * constructor by position. The two must change together: adding, removing or reordering a property
 * on only one side shifts every later read onto the wrong bytes. Nested PriceList, CarRelocation
 * and VehicleType values go through their own writeToParcel and CREATOR on the same parcel.
 */
package pl.calnenex.carsharing.data.api.car

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import pl.calnenex.carsharing.data.api.solveto.ProCarSupportResponse

/**
 * Every property is nullable, so a key missing from the JSON stays null instead of failing. The
 * JSON key "private" fills isBusinessCar.
 */
data class Car(
    @SerializedName("private")
    val isBusinessCar: Boolean?,
    val distanceAccumulated: Int?,
    val distanceCounter: Int?,
    val id: Long?,
    val latitude: Double?,
    val location: String?,
    val longitude: Double?,
    val model: String?,
    val orderNumber: Int?,
    val priceList: PriceList?,
    val regNumber: String?,
    val vehicleName: String?,
    val vin: String?,
    val relocation: CarRelocation?,
    val technicalSupport: Boolean?,
    val modelId: Long?,
    val pinId: Long?,
    val pin: Bitmap?,
    val range: Int?,
    val carModelTypeId: Int?,
    val supportDetails: ProCarSupportResponse?,
    val superCarConditionId: Int?,
    val vehicleType: VehicleType?,
    val promotionPinImageUrl: String? = null,
    val discount: Int?
) : Parcelable {

    /**
     * Returning 0 flags no special contents, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Booleans take two ints after the flag logic. Null writes [0], true writes [1, 1] and
        // false writes [1, 0]. The reader turns the second int back with readInt() != 0.
        if (isBusinessCar == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isBusinessCar) 1 else 0)
        }
        if (distanceAccumulated == null) writeInt(0) else {
            writeInt(1); writeInt(distanceAccumulated)
        }
        if (distanceCounter == null) writeInt(0) else {
            writeInt(1); writeInt(distanceCounter)
        }
        if (id == null) writeInt(0) else {
            writeInt(1); writeLong(id)
        }
        if (latitude == null) writeInt(0) else {
            writeInt(1); writeDouble(latitude)
        }
        // Strings need no presence flag because writeString accepts null and readString returns it
        // unchanged.
        writeString(location)
        if (longitude == null) writeInt(0) else {
            writeInt(1); writeDouble(longitude)
        }
        writeString(model)
        if (orderNumber == null) writeInt(0) else {
            writeInt(1); writeInt(orderNumber)
        }
        if (priceList == null) writeInt(0) else {
            // The nested writer appends to this same parcel. PriceList.CREATOR must consume
            // exactly what it wrote, or every field after it misaligns.
            writeInt(1); priceList.writeToParcel(out, flags)
        }
        writeString(regNumber)
        writeString(vehicleName)
        writeString(vin)
        if (relocation == null) writeInt(0) else {
            writeInt(1); relocation.writeToParcel(out, flags)
        }
        if (technicalSupport == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (technicalSupport) 1 else 0)
        }
        if (modelId == null) writeInt(0) else {
            writeInt(1); writeLong(modelId)
        }
        if (pinId == null) writeInt(0) else {
            writeInt(1); writeLong(pinId)
        }
        // writeParcelable stores the class name with the bitmap and accepts null. The reader
        // resolves it through Car's class loader.
        writeParcelable(pin, flags)
        if (range == null) writeInt(0) else {
            writeInt(1); writeInt(range)
        }
        if (carModelTypeId == null) writeInt(0) else {
            writeInt(1); writeInt(carModelTypeId)
        }
        // The reader casts the deserialized object back to ProCarSupportResponse?. Any other type
        // there throws ClassCastException.
        writeSerializable(supportDetails)
        if (superCarConditionId == null) writeInt(0) else {
            writeInt(1); writeInt(superCarConditionId)
        }
        if (vehicleType == null) writeInt(0) else {
            writeInt(1); vehicleType.writeToParcel(out, flags)
        }
        // This is written as a plain string, so a null URL comes back as null rather than through
        // the constructor default.
        writeString(promotionPinImageUrl)
        if (discount == null) writeInt(0) else {
            writeInt(1); writeInt(discount)
        }
    }

    class Creator : Parcelable.Creator<Car> {

        /**
         * Kotlin evaluates arguments left to right, and each "if (readInt() == 0)" consumes the
         * flag before its value. Because of this, the positional reads line up with the writes.
         */
        override fun createFromParcel(parcel: Parcel): Car = with(parcel) {
            Car(
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readDouble(),
                readString(),
                if (readInt() == 0) null else readDouble(),
                readString(),
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else PriceList.CREATOR.createFromParcel(this),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else CarRelocation.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readLong(),
                readParcelable<Bitmap>(Car::class.java.classLoader),
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                readSerializable() as ProCarSupportResponse?,
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else VehicleType.CREATOR.createFromParcel(this),
                readString(),
                if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<Car?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = Creator()
    }
}
