/*
 * Gson maps the JSON "shapes" key to cities and "nearestShape" to nearestCity.
 */
package pl.calnenex.carsharing.data.api.map

import com.google.gson.annotations.SerializedName

class CityResponse(@SerializedName(value="shapes") var cities: List<City>, @SerializedName(value="nearestShape") var nearestCity: City)
