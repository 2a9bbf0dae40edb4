/*
 * Turns a DeferredPresenterAction into a plain no-argument callback for Button.
 */
package app.ui.fragment

import app.callbacks.DeferredPresenterAction

class TurnOnClickHandler(private val onConfirmClicked: DeferredPresenterAction) : () -> Unit {
    override fun invoke() {
        onConfirmClicked()
    }
}
