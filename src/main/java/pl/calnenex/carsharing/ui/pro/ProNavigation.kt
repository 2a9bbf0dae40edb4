package pl.calnenex.carsharing.ui.pro

/** Moves within the pro screens' back stack. */
sealed class ProNavigation : ProEvent() {
    /** Leaves the current screen for the one below it. */
    object Back : ProNavigation()
}
