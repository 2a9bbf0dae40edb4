package pl.calnenex.carsharing.ui.pro

/**
 * Each subclass maps to one router call in SolveToPresenter.dispatchEvent.
 */
sealed class ScreenEvent : SolveToEvent() {
    class Enabled(val enabled: Boolean) : ScreenEvent()
    class ButtonsEnabled(val enabled: Boolean) : ScreenEvent() {
        /**
         * This is always true, so setButtonsEnabled always gets true as its second argument.
         */
        val active: Boolean = true
    }
    class Refreshing(val flag: Boolean = true) : ScreenEvent()
    object Loading             : ScreenEvent()
    object NavigateBack        : ScreenEvent()
}
