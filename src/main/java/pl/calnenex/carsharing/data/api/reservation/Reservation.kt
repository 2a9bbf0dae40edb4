/*
 * A reservation record that Android can pass between components as a Parcelable. The secondary
 * constructor reads fields back in exactly the order writeToParcel writes them, and CREATOR gives
 * that constructor to the framework. Nullable enums, ints, booleans and nested parcelables are
 * preceded by a 1/0 presence int. Nullable dates and amounts go through writeSerializable, and
 * non-null enums travel as their name strings. Computed properties read through the nested Car,
 * and two predicates combine status with carOperationStatus.
 */
package pl.calnenex.carsharing.data.api.reservation

import android.os.Parcel
import android.os.Parcelable
import pl.calnenex.carsharing.data.api.car.Car
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating
import pl.calnenex.carsharing.data.api.payments.PaymentStatus
import pl.calnenex.carsharing.data.common.CarOperationStatus
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Being a data class, equals, hashCode and copy cover every constructor parameter. The parameter
 * order matters because the Parcel constructor passes its reads positionally, so a new field must
 * be added at the same position in the parameter list, the read list and writeToParcel.
 */
data class Reservation(

    var addDate: LocalDateTime? = null,

    var cancelDate: LocalDateTime? = null,

    var carModelId: Int,

    var carOperationStatus: CarOperationStatus? = null,

    var days: Int?,

    var packageQuantity: Int?,

    var discount: BigDecimal?,

    var drivingMinutes : Int = 0,

    var drivingPrice : BigDecimal? = null,

    var talsaLor : Double = 0.0,

    var endAoisin : String? = null ,

    var endAoisinZoneImage : String? = null,

    var endDate : LocalDateTime? = null,

    var endFuel : Int = 0,

    var endKm : Double = 0.0,

    var endLatitude : Double = 0.0,

    var endLocation : String? = null,

    var endLongitude : Double = 0.0,

    var hasGpx : Boolean? = null,

    var holdMinutes : Int = 0,

    var holdPrice : BigDecimal? = null,

    var holdStartDate : LocalDateTime? = null,

    var holdStarted : Boolean? = null,

    var id: Long,

    var km : Double = 0.0,

    var kmPrice : BigDecimal? = null,

    var loyaltyBonus : Double = 0.0,

    var packageType: PackageType? = null,

    var payment: BigDecimal? = null,

    var paymentStatus: PaymentStatus,

    var preparationTimeLeft: Int,

    var price: BigDecimal? = null,

    var rating1: Int,

    var rating2: Int,

    var reservationRating: EcoRating,

    var reservedCar: Car?,

    var rmsReservationId: Long,

    var serviceTime: Int,

    var serviceTimePrice: BigDecimal? = null,

    var startAoisin : String? = null,

    var startAoisinZoneImage: String? = null,

    var startDate: LocalDateTime? = null,

    var startFuel : Int = 0,

    var startKm : Double = 0.0,

    var startLatitude : Double = 0.0,

    var startLocation: String,

    var startLongitude : Double = 0.0,

    var startPrice: BigDecimal? = null,


    var status: ReservationStatus,

    var stopDayMinutes : Int = 0,

    var stopDayPrice : BigDecimal? = null,

    var stopMinutes : Int = 0,

    var stopNightMinutes : Int = 0,

    var stopNightPrice : BigDecimal? = null,

    var stopPrice : BigDecimal? = null,

    var suspend: Boolean = false,

    var scheduled: Boolean = false,

    val vehicleRelocationFee: BigDecimal? = null,

    val packagePeriodHours: String? = null

) : Parcelable {

    // Each read must match the type and position of the corresponding write; one mismatch shifts
    // every later read. For a flagged field such as hasGpx = false, the bytes are 1 then 0, which
    // read back as present and 0 != 0, so false. valueOf throws if the stored name is no longer an
    // enum constant, and each readString()!! throws if a null string was written.
    constructor(parcel: Parcel): this(
        parcel.readSerializable() as LocalDateTime?,
        parcel.readSerializable() as LocalDateTime?,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else CarOperationStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocalDateTime?,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as LocalDateTime?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else PackageType.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as BigDecimal?,
        PaymentStatus.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        parcel.readInt(),
        EcoRating.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Car.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocalDateTime?,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readSerializable() as BigDecimal?,
        ReservationStatus.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString()
    )

    // Android looks up a static field named CREATOR to rebuild Parcelables, which this companion
    // provides.
    companion object CREATOR : Parcelable.Creator<Reservation> {

        override fun createFromParcel(parcel: Parcel) = Reservation(parcel)

        // Returns an array of nulls with the given size for the framework to fill.
        override fun newArray(size: Int): Array<Reservation?> = arrayOfNulls(size)

    }

    val orderNumber: String
        get() {
            // If reservedCar is null, the safe call yields null and toString() turns it into the
            // four-letter string "null", not an empty string.
            return reservedCar?.orderNumber.toString()
        }

    val registrationNumber: String
        get() {
            // Same null handling as orderNumber: a missing car gives the string "null".
            return reservedCar?.regNumber.toString()
        }

    val totalServices: Int
        get() {
            // Falls back to 0 when either the car or its supportDetails is null.
            return reservedCar?.supportDetails?.totalServiceJobs ?: 0
        }

    val totalServicesCompleted: Int
        get() {
            return reservedCar?.supportDetails?.totalServicesCompleted ?: 0
        }

    // True only when status is RENT and carOperationStatus is set to something other than
    // IN_PROGRESS. For example, RENT with a null operation status gives false.
    fun isRentalNotEnded(): Boolean =
        this.status == ReservationStatus.RENT && this.carOperationStatus != null && this.carOperationStatus != CarOperationStatus.IN_PROGRESS

    // Uses the same operation-status test as isRentalNotEnded but requires status to differ from
    // RENT. When carOperationStatus is null or IN_PROGRESS, both predicates return false.
    fun isRentalNotStarted(): Boolean =
        this.status != ReservationStatus.RENT && this.carOperationStatus != null && this.carOperationStatus != CarOperationStatus.IN_PROGRESS

    override fun describeContents(): Int = 0

    // Field order here defines the wire format that the Parcel constructor reads back, so the two
    // lists must change together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.addDate)
        dest.writeSerializable(this.cancelDate)
        dest.writeInt(this.carModelId)
        // let returns the Unit from writeString, which is non-null, so the elvis branch runs only
        // when the field is null. That branch is a lambda invoked at once to write the 0 flag.
        this.carOperationStatus?.let { carOperationStatus ->
            dest.writeInt(1)
            dest.writeString(carOperationStatus.name)
        } ?: {
            dest.writeInt(0)
        }()
        this.days?.let { days ->
            dest.writeInt(1)
            dest.writeInt(days)
        } ?: {
            dest.writeInt(0)
        }()
        this.packageQuantity?.let { packageQuantity ->
            dest.writeInt(1)
            dest.writeInt(packageQuantity)
        } ?: {
            dest.writeInt(0)
        }()
        dest.writeSerializable(this.discount)
        dest.writeInt(this.drivingMinutes)
        dest.writeSerializable(this.drivingPrice)
        dest.writeDouble(this.talsaLor)
        dest.writeString(this.endAoisin)
        dest.writeString(this.endAoisinZoneImage)
        dest.writeSerializable(this.endDate)
        dest.writeInt(this.endFuel)
        dest.writeDouble(this.endKm)
        dest.writeDouble(this.endLatitude)
        dest.writeString(this.endLocation)
        dest.writeDouble(this.endLongitude)
        this.hasGpx?.let { hasGpx ->
            dest.writeInt(1)
            // After the presence flag, the boolean is stored as 1 or 0.
            dest.writeInt(if (hasGpx) 1 else 0)
        } ?: {
            dest.writeInt(0)
        }()
        dest.writeInt(this.holdMinutes)
        dest.writeSerializable(this.holdPrice)
        dest.writeSerializable(this.holdStartDate)
        this.holdStarted?.let { holdStarted ->
            dest.writeInt(1)
            dest.writeInt(if (holdStarted) 1 else 0)
        } ?: {
            dest.writeInt(0)
        }()
        dest.writeLong(this.id)
        dest.writeDouble(this.km)
        dest.writeSerializable(this.kmPrice)
        dest.writeDouble(this.loyaltyBonus)
        this.packageType?.let { packageType ->
            dest.writeInt(1)
            // The nested object writes itself with the same flags; the reader rebuilds it via
            // PackageType.CREATOR after seeing the 1 flag.
            packageType.writeToParcel(dest, flags)
        } ?: {
            dest.writeInt(0)
        }()
        dest.writeSerializable(this.payment)
        // paymentStatus is non-null, so its name is written with no presence flag.
        dest.writeString(this.paymentStatus.name)
        dest.writeInt(this.preparationTimeLeft)
        dest.writeSerializable(this.price)
        dest.writeInt(this.rating1)
        dest.writeInt(this.rating2)
        // reservationRating is non-null and written without a flag; the reader calls
        // EcoRating.createFromParcel directly at this position.
        this.reservationRating.writeToParcel(dest, flags)
        this.reservedCar?.let { reservedCar ->
            dest.writeInt(1)
            // The car is written only when present; the reader checks the preceding flag before
            // calling Car.CREATOR.
            reservedCar.writeToParcel(dest, flags)
        } ?: {
            dest.writeInt(0)
        }()
        dest.writeLong(this.rmsReservationId)
        dest.writeInt(this.serviceTime)
        dest.writeSerializable(this.serviceTimePrice)
        dest.writeString(this.startAoisin)
        dest.writeString(this.startAoisinZoneImage)
        dest.writeSerializable(this.startDate)
        dest.writeInt(this.startFuel)
        dest.writeDouble(this.startKm)
        dest.writeDouble(this.startLatitude)
        // startLocation is non-null, which is why the reader unwraps this string with !!.
        dest.writeString(this.startLocation)
        dest.writeDouble(this.startLongitude)
        dest.writeSerializable(this.startPrice)
        // The status name is read back with ReservationStatus.valueOf.
        dest.writeString(this.status.name)
        dest.writeInt(this.stopDayMinutes)
        dest.writeSerializable(this.stopDayPrice)
        dest.writeInt(this.stopMinutes)
        dest.writeInt(this.stopNightMinutes)
        dest.writeSerializable(this.stopNightPrice)
        dest.writeSerializable(this.stopPrice)
        // suspend and scheduled are non-null booleans, so each is a single 1/0 int with no
        // presence flag.
        dest.writeInt(if (this.suspend) 1 else 0)
        dest.writeInt(if (this.scheduled) 1 else 0)
        dest.writeSerializable(this.vehicleRelocationFee)
        // This is the last value written; it matches the final readString in the Parcel
        // constructor.
        dest.writeString(this.packagePeriodHours)
    }


}
