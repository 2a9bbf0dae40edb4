/*
 * Provides a lazy-list item lambda that renders only the invoice placeholder.
 */
package app.invoice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object InvoiceComposables {
  val itemContent: @Composable LazyItemScope.() -> Unit = {
    InvoicePlaceholder()
  }
}
