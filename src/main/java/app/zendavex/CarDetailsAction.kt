package app.zendavex

/**
 * Actions of a car row, passed through the same ListEvent callbacks as the rows' other clicks.
 */
sealed class CarDetailsAction : ListEvent.ScreenAction() {
    /** The about-car button of a row. */
    object CarGroupAction : CarDetailsAction()

    /** A tap on a row. */
    object CarItemAction : CarDetailsAction()
}
