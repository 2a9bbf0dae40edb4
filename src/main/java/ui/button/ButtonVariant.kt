package ui.button

/**
 * How [Button] is drawn: filled or outlined, in the primary, secondary or stealth colours, or
 * filled white.
 */
enum class ButtonVariant {
    FilledPrimary,
    FilledSecondary,
    FilledStealth,
    OutlinePrimary,
    OutlineStealth,
    FilledWhite
}
