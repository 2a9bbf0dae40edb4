/*
 * Reads the dotted JSON keys visited_nodes.average and visited_nodes.sum as strings, not numbers.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.response

import com.google.gson.annotations.SerializedName

data class Hints(
    @SerializedName("visited_nodes.average")
    val average: String,
    @SerializedName("visited_nodes.sum")
    val sum: String
)
