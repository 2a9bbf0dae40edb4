/*
 * Converts car, filter, discount and fault models from the data layer into the objects the UI
 * shows. A Car is merged with its optional CarModel into a DisplayableCar, which in turn becomes a
 * CarItem with a padded order number and a fuel type guessed from the model text. Discounts become
 * DiscountItems whose texts and icon all come from the ResourceProvider, and filters and faults
 * are copied field by field.
 */
package app.carsharing.support

import pl.calnenex.carsharing.data.api.car.Car
import pl.calnenex.carsharing.data.api.car.CarModel
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.SummaryFault
import pl.calnenex.carsharing.data.api.model.CarFilter
import pl.calnenex.carsharing.data.api.promotions.Discount
import pl.calnenex.carsharing.data.api.promotions.DiscountValueType
import pl.calnenex.carsharing.data.common.CarFilterItem
import pl.calnenex.carsharing.data.common.CarItem
import pl.calnenex.carsharing.data.common.DiscountItem
import pl.calnenex.carsharing.data.common.FuelType
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.express.traficar.R
import app.format.DateFormatter
import app.resources.ResourceProvider
import java.util.Locale

/**
 * Every field is copied under the same name.
 */
internal fun CarFilterItem.Models.toCarFilter(): CarFilter {
    return CarFilter(
        name = name,
        carTypeId = carTypeId,
        showOnMap = showOnMap,
        carModelId = carModelId,
        isHidden = isHidden,
        isElectric = isElectric
    )
}

/**
 * Arguments are positional, so their order must follow CarItem's constructor. The displayed name
 * prefers the model's short name and falls back to the full model text.
 */
internal fun DisplayableCar.toCarItem(thumbnail: String?, carInfo: String?): CarItem {
    return CarItem(
        id,
        modelShortName ?: model,
        // Zero-padded to three digits
        orderNumber.let { number ->
            when {
                // A missing order number yields an empty string rather than padded digits.
                number == null -> ""
                // Example: 7 becomes "007", 42 becomes "042" on the next branch, and 123 or more
                // prints unchanged.
                number < 10 -> "00$number"
                number in 10..99 -> "0$number"
                else -> number.toString()
            }
        },
        computeFuelType(model),
        carModelImageUrls?.carInfo,
        thumbnail,
        carInfo,
        model,
        aboutCar,
        range,
    )
}

@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun Discount.toDiscountItem(
    resourceProvider: ResourceProvider,
): DiscountItem {
    // Every text is looked up through resourceProvider. The expiry text is the validity label, a
    // space and the date as dd.MM.yyyy, and a null preferred flag counts as false.
    return DiscountItem(
        id = userHasDiscountId,
        discount = stringValue,
        title = name,
        expirationDateStr = resourceProvider.getString(R.string.discount_validity) + " " +
            DateFormatter.formatDate(expirationDate, "dd.MM.yyyy"),
        usagesLeft = usagesLeft?.let { remaining ->
            when {
                // With exactly one usage left, a singular text without a count is used. QUANTUM
                // discounts take the "max" wording in both branches.
                remaining == 1 -> {
                    val oneUsageRes = if (valueType == DiscountValueType.QUANTUM) {
                        R.string.discount_valid_for_max_one_usage
                    } else {
                        R.string.discount_valid_for_one_usage
                    }
                    resourceProvider.getString(oneUsageRes)
                }
                else -> {
                    val usagesTextRes = if (valueType == DiscountValueType.QUANTUM) {
                        R.string.discount_valid_for_max_usages
                    } else {
                        R.string.discount_valid_for_usages
                    }
                    // Any other count, zero included, fills the format argument, so 3 gives the
                    // plural usages text. A null usagesLeft skips this block and yields the
                    // infinite-usages text.
                    resourceProvider.getFormattedString(usagesTextRes, usagesLeft)
                }
            }
        } ?: resourceProvider.getString(R.string.discount_valid_for_infinite_usages),
        isPreferred = preffered ?: false,
        icon = when (discountVehicleType) {
            // Car, scooter and combined types each get their own icon. Any other value falls back
            // to the car icon.
            VehicleType.CAR -> resourceProvider.getDrawable(R.drawable.ic_car_discount)
            VehicleType.SCOOTER -> resourceProvider.getDrawable(R.drawable.ic_electric_scooter_discount)
            VehicleType.CAR_SCOOTER -> resourceProvider.getDrawable(R.drawable.ic_car_scooter_discount)
            else -> resourceProvider.getDrawable(R.drawable.ic_car_discount)
        },
        maxValue = maxValue?.let { value ->
            resourceProvider.getFormattedString(R.string.discount_max_value, value)
        },
        valueType = valueType,
        carGroupClusterName = carGroupClusterName?.let { clusterName ->
            resourceProvider.getFormattedStringWithArg(R.string.car_group_cluster_name, clusterName)
        },
        regulationsUrl = regulationsUrl
    )
}

/**
 * Decides only from the model text, lowercased with the default locale. The one full model string
 * or any text containing "zd" (for example "ZD" before lowercasing) is electric. Everything else,
 * a null model included, is petrol.
 */
private fun computeFuelType(model: String?): FuelType {
    val lowerModel = model?.lowercase(Locale.getDefault())
    return when {
        lowerModel?.contains("renault kangoo 0,8 ev elektryczny 2x4 at") == true ->
            FuelType.ELECTRIC
        lowerModel?.contains("zd") == true -> FuelType.ELECTRIC
        else -> FuelType.PETROL
    }
}

/**
 * With a null carModel, every model-derived field is null: short name, fuel capacity, images,
 * about text, trunk size and model type. The location is built from the raw latitude and longitude
 * by AmountChecker.toLatLng.
 */
internal fun Car.toDisplayableCar(carModel: CarModel?): DisplayableCar {
    return DisplayableCar(
        id = id,
        model = model,
        regNumber = regNumber,
        vin = vin,
        distanceAccumulated = distanceAccumulated,
        location = AmountChecker.toLatLng(latitude, longitude),
        vehicleName = vehicleName,
        orderNumber = orderNumber,
        priceList = priceList,
        modelShortName = carModel?.name,
        fuelCapacity = carModel?.maxFuelCapacity,
        carModelImageUrls = carModel?.carModelImages,
        aboutCar = carModel?.carAbout,
        trunkSize = carModel?.trunkSize,
        modelTypeId = carModel?.carModelTypeId,
        relocation = relocation,
        isTechnicalSupport = technicalSupport,
        isBusinessCar = isBusinessCar,
        modelId = modelId,
        pinId = pinId,
        customPin = pin,
        range = range,
        promotionPinImageUrl = promotionPinImageUrl,
        supportDetails = supportDetails,
        superCarConditionId = superCarConditionId,
        vehicleType = vehicleType,
        discount = discount
    )
}

/**
 * Copies the fault's fields under the same names and attaches the given photo.
 */
internal fun Fault.toSummaryFault(photo: PhotoObject?): SummaryFault {
    return SummaryFault(
        id = id,
        name = name,
        description = description,
        nodeType = nodeType,
        iconUrl = iconUrl,
        children = children,
        photosRequired = photosRequired,
        requiredPhotoCount = requiredPhotoCount,
        message = message,
        messageLabel = messageLabel,
        callSupportRequired = callSupportRequired,
        photoObject = photo
    )
}
