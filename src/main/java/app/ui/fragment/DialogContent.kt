/*
 * Connects the dialog to the screen: skip gets a DismissCallback, and confirm gets a
 * DeferredPresenterAction built from the dialog and 1.
 */
package app.ui.fragment

import androidx.compose.runtime.Composable
import app.callbacks.DeferredPresenterAction

@Composable
fun DialogContent(dialog: CollectiveInvoiceDialog) {
    CollectiveInvoiceScreen(
        onSkipClicked = DismissCallback(dialog),
        onConfirmClickedClicked = DeferredPresenterAction(dialog, 1)
    )
}
