/*
 * Holds one reservation record whose serialized keys are mapped onto differently named properties
 * by Gson @SerializedName. For example, the JSON key "orderNumber" fills vehicleSideNumber and
 * "fuelPercentage" fills batteryLevel. Two predicates then classify the rental phase by combining
 * the reservation status with the optional car operation status.
 */
package pl.calnenex.carsharing.data.api.reservation

import pl.calnenex.carsharing.data.api.car.PackagePriceList
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.solveto.ProsumerSupport
import pl.calnenex.carsharing.data.api.promotions.DiscountValueType
import pl.calnenex.carsharing.data.api.registration.CardType
import pl.calnenex.carsharing.data.common.CarOperationStatus
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only scheduled and suspend are var, so they are the only fields that can change after
 * construction. Nullable fields such as lat, lon and batteryLevel may be absent, and defaulted
 * fields fall back to null or false when the constructor is called without them.
 */
data class VehicleReservation(val carId: Long? = null,
                              val creditCardType: CardType,
                              @SerializedName("carInfo")
                              val vehiclePictureUrl: String,
                              @SerializedName("carInfoSvg")
                              val vehicleSvgUrl: String?,
                              val carModelId: Long,
                              val discount: Double,
                              @SerializedName("fuelPercentage")
                              val batteryLevel: Int?,
                              @SerializedName("valueType")
                              val discountValueType: DiscountValueType,
                              val holdStartDate: LocalDateTime? = null,
                              val holdStarted: Boolean = false,
                              @SerializedName("orderNumber")
                              val vehicleSideNumber: Int,
                              @SerializedName("carVin")
                              val vehicleVin: String,
                              val priceList: PackagePriceList,
                              val range: Int,
                              val lat: Double?,
                              val lon: Double?,
                              val regNumber: String,
                              val reservationAddDate: LocalDateTime? = null,
                              val reservationStartDate: LocalDateTime? = null,
                              val reservationId: Int,
                              val status: ReservationStatus,
                              @SerializedName("suffix")
                              val cardSuffix: String,
                              val vehicleName: String,
                              val prosumerSupport: ProsumerSupport,
                              val carModelTypeId: Int,
                              val vehicleType: VehicleType,
                              var scheduled: Boolean = false,
                              var suspend: Boolean = false,
                              @SerializedName("scooterDriver")
                              val isScooterDriver: Boolean,
                              val carOperationStatus: CarOperationStatus? = null,
                              val relocation: Boolean = false,
                              val carModelInfoUrl: String? = null,
                              val isPrivateRentalAvailable: Boolean = false,
                              val carParkingLocation: String?) {

fun isRentalNotEnded(): Boolean {
        // True only for status RENT with a known operation status other than IN_PROGRESS. A null
        // operation status gives false, because the null check short-circuits before the
        // IN_PROGRESS comparison.
        return this.status == ReservationStatus.RENT && this.carOperationStatus != null && this.carOperationStatus != CarOperationStatus.IN_PROGRESS
    }

    fun isRentalNotStarted(): Boolean {
        // Shares the operation-status test with isRentalNotEnded but requires a status other than
        // RENT, so at most one of the two predicates is true. Both are false when
        // carOperationStatus is null or IN_PROGRESS; for example, status RENT with IN_PROGRESS
        // yields false from each.
        return this.status != ReservationStatus.RENT && this.carOperationStatus != null && this.carOperationStatus != CarOperationStatus.IN_PROGRESS
    }
}
