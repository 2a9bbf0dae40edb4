/*
 * Enumerates reservation areas, each with a display name in Polish.
 */
package pl.calnenex.carsharing.data.api.reservation

/**
 * areaName keeps diacritics that the constant names cannot contain.
 */
enum class ReservationArea(
    val areaName: String,
) {
    KRAKOW_NOWA_HUTA("Kraków Nowa Huta"),
    KRAKOW_PRADNIK_BIALY("Kraków Prądnik Biały"),
    KRAKOW_SRODMIESCIE("Kraków Śródmieście"),
    KRAKOW_LAGIEWNIKI("Kraków Łagiewniki"),
    KRAKOW_BIEZANOW_PROKOCIM("Kraków Bieżanów Prokocim"),
    KRAKOW_KROWODRZA("Kraków Krowodrza"),
    /**
     * Unlike the other constants, this area name has no suffix after the city.
     */
    KRAKOW("Kraków"),
    KRAKOW_WARSZAWA("Kraków Warszawa"),
    KRAKOW_WROCLAW("Kraków Wrocław"),
    KRAKOW_SLASK("Kraków Śląsk"),
}
