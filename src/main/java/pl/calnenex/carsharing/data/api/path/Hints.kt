/*
 * Gson maps the dotted keys visited_nodes.average and visited_nodes.sum here, and both are kept as
 * strings.
 */
package pl.calnenex.carsharing.data.api.path

import com.google.gson.annotations.SerializedName

data class Hints(
    @SerializedName("visited_nodes.average") val average: String,
    @SerializedName("visited_nodes.sum") val sum: String
)
