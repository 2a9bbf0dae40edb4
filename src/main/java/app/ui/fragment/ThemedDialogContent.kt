/*
 * Renders DialogContent as the content lambda of PricingContainer.ThemedContent.
 */
package app.ui.fragment

import androidx.compose.runtime.Composable
import pricing.PricingContainer

@Composable
fun ThemedDialogContent(dialog: CollectiveInvoiceDialog) {
    PricingContainer.ThemedContent { DialogContent(dialog) }
}
