/*
 * Enumerates city zones, each pairing a numeric id with a display name and a pin drawable, and
 * resolves ids back to zones through a lookup map.
 */
package pl.calnenex.carsharing.data.api.map

import pl.express.traficar.R

enum class CityZone(val id: Int, val city: String, val resId: Int) {
    AUTOMATIC(0, "Automatycznie", R.drawable.pin_auto),
    KRAKOW(1, "Kraków", R.drawable.pin_krakow),
    WARSZAWA(2, "Warszawa", R.drawable.pin_warszawa),
    WROCLAW(3, "Wrocław", R.drawable.pin_wroclaw),
    POZNAN(4, "Poznań", R.drawable.pin_poznan),
    TROJMIASTO(5, "Trójmiasto", R.drawable.pin_trojmiasto),
    SLASK(6, "Śląsk", R.drawable.pin_slask),
    /**
     * Id 7 has no zone, so get(7) returns AUTOMATIC.
     */
    LUBLIN(8, "Lublin", R.drawable.pin_lublin),
    LODZ(9, "Łódź", R.drawable.pin_lodz),
    SZCZECIN(10, "Szczecin", R.drawable.pin_szczecin),
    RZESZOW(11, "Rzeszów", R.drawable.pin_rzeszow);

    companion object {
        private val cityZone = values().associateBy(CityZone::id)
        /**
         * Any id missing from the map, such as 7 or -1, yields AUTOMATIC instead of null.
         */
        fun get(id: Int) = cityZone[id] ?: AUTOMATIC
    }
}
