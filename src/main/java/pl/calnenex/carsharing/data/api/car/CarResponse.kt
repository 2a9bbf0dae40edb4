/*
 * Gson-mapped car list response; the conditions list is read from the superCarConditionDtos key
 * and may be absent.
 */
package pl.calnenex.carsharing.data.api.car

import com.google.gson.annotations.SerializedName

data class CarResponse(
    val cars: List<Car>,
    val shapeId: Int,
    val nearestCar: Car?,
    @SerializedName("superCarConditionDtos")
    val superCarConditions: List<SuperCarCondition>?,
)
