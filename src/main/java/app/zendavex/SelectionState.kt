/*
 * Screen action that carries whether something is selected.
 */
package app.zendavex

class SelectionState(val selected: Boolean) : ListEvent.ScreenAction()
