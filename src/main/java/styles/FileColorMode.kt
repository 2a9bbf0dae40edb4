package styles

/**
 * Text and icon colour of an AddFileView, set by its addFileColorMode attribute (the ordinal).
 */
enum class FileColorMode {
    WHITE,
    BLACK,
    GREY_LIGHT
}
