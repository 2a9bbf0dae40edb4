package ui.button

/**
 * The fixed size [Button] takes; see [buttonSize].
 */
enum class ButtonSize {
    Default,
    SMALL,
    WIDE
}
