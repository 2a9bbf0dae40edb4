package presentation

/**
 * What a passenger row reports to its listener, with the row's position.
 */
enum class PassengerAction {
    REMOVE_PASSENGER,

    /** The row itself was tapped. */
    MAIN
}
