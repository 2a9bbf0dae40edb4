/*
 * Holds one vehicle's details as Gson reads them from JSON. Several properties take their values
 * from JSON keys with other names through @SerializedName: for example, the key "fuelPercentage"
 * fills batteryLevel, "carInfo" fills vehiclePictureUrl and "scooterDriver" fills isScooterDriver.
 * The price list, service jobs, vehicle type and prosumer support are nested objects parsed into
 * their own types.
 */
package pl.calnenex.carsharing.data.api.car

import pl.calnenex.carsharing.data.api.solveto.ProsumerSupport
import pl.calnenex.carsharing.data.api.solveto.ServiceJob
import pl.calnenex.carsharing.data.api.promotions.DiscountValueType
import com.google.gson.annotations.SerializedName

data class VehicleInfoData(
        val carId: Int,
        @SerializedName(value = "carInfo")
        val vehiclePictureUrl: String,
        @SerializedName(value = "carInfoSvg")
        val vehicleSvgUrl: String?,
        val vehicleName: String,
        val regNumber: String,
        val carModelTypeId: Int,
        val cardName: String,
        val discount: Double,
        @SerializedName(value = "fuelPercentage")
        val batteryLevel: Int?,
        @SerializedName(value = "valueType")
        val discountValueType: DiscountValueType,
        val lat: Double,
        val lon: Double,
        val orderNumber: Int,
        val priceList: PackagePriceList,
        val range: Int,
        val serviceJobList: List<ServiceJob>,
        val suffix: String,
        val vehicleType: VehicleType,
        val prosumerSupport: ProsumerSupport?,
        @SerializedName(value = "scooterDriver")
        val isScooterDriver: Boolean,
        val superCarCondition: SuperCarCondition?,
        val carModelInfoUrl: String?,
        val carParkingLocation: String?
)
