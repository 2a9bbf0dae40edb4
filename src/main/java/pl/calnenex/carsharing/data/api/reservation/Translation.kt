/*
 * Gson model of a language code and its key-to-text map, which Gson reads from the JSON field
 * named translation.
 */
package pl.calnenex.carsharing.data.api.reservation

import com.google.gson.annotations.SerializedName

class Translation {
    var lang: String? = null

    // Map in Key Value format
    @SerializedName("translation")
    var translationsMap: HashMap<String, String>? = null

    companion object {
        /**
         * Fixed key strings for the start dialog's label and subtitle.
         */
        const val KEY_DIALOG_LABEL = "reservation.start.dialog.label"
        const val KEY_DIALOG_SUBTITLE = "reservation.start.dialog.subtitle"
    }
}
