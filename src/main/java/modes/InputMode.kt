package modes

/**
 * Colour scheme of an InputView, read from its inputMode attribute as an ordinal: Default draws
 * black text, Contrast white text for dark backgrounds.
 */
enum class InputMode {
    Default,
    Contrast
}
