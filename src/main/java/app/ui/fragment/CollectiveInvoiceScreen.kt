/*
 * Wraps the collective-invoice content in a full-size Surface and passes both callbacks through
 * unchanged. The content therefore draws on the Surface's background and takes its content colour.
 */
package app.ui.fragment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callbacks.DeferredPresenterAction

@Composable
fun CollectiveInvoiceScreen(
    onSkipClicked: DismissCallback,
    onConfirmClickedClicked: DeferredPresenterAction
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        CollectiveInvoiceContent(
            onSkipClicked = onSkipClicked,
            onConfirmClickedClicked = onConfirmClickedClicked
        )
    }
}
