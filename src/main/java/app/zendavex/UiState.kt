/*
 * Screen actions for the loading, empty and error states, each a singleton without data.
 */
package app.zendavex

sealed class UiState : ListEvent.ScreenAction() {

    object LoadingState : UiState()

    object EmptyState : UiState()

    object ErrorState : UiState()
}
