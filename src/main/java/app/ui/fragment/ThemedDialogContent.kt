package app.ui.fragment

import androidx.compose.runtime.Composable
import pricing.ThemedContent

@Composable
fun ThemedDialogContent(dialog: CollectiveInvoiceDialog) {
    // ThemedContent supplies the theme that every nested composable reads.
    ThemedContent { DialogContent(dialog) }
}
