package bottomsheet

/**
 * Which info the sheet was opened for; the sheet's hide handler branches on the ordinal.
 */
enum class InfoType {
    CAR_RELOCATION
}
