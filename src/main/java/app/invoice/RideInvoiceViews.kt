/*
 * Shows a ride's invoices as a vertically scrolling, padded list inside a Surface, or a centred
 * placeholder icon and message when there are none. RideInvoiceItemView builds the list content as
 * a LazyListScope lambda and hands it to LazyColumn. InvoiceRow and InvoicePlaceholder supply the
 * body of each list item. Each row's download icon passes the row's index back through the state's
 * onItemClicked callback.
 */
package app.invoice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import pl.calnenex.carsharing.data.main.RideInvoiceItem
import pl.express.traficar.R

/**
 * Puts the invoice number and the download icon at opposite ends of the row. Only the icon takes
 * clicks, not the whole row.
 */
@Composable
fun InvoiceRow(invoiceNumber: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.margin_24)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = invoiceNumber,
            style = TextStyle(
                color = colorResource(R.color.neutral_09),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 18.sp
            )
        )
        Icon(
            painter = painterResource(R.drawable.ic_invoice_download),
            contentDescription = stringResource(R.string.invoice_download_icon),
            modifier = Modifier.clickable { onClick() },
            tint = colorResource(R.color.neutral_09)
        )
    }
}

/**
 * Emits the icon and the text with no wrapping layout, so how they are arranged depends on the
 * scope that calls it.
 */
@Composable
fun InvoicePlaceholder() {
    Icon(
        painter = painterResource(R.drawable.ic_invoice_placeholder),
        contentDescription = stringResource(R.string.invoice_download_icon),
        tint = colorResource(R.color.neutral_05)
    )

    Text(
        text = stringResource(R.string.invoice_no_data),
        style = TextStyle(
            color = colorResource(R.color.neutral_05),
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center,
            lineHeight = 16.8.sp
        ),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_16))
    )
}


@Composable
fun RideInvoiceItemView(state: RideInvoiceItem) {
    // Reads state.invoicesList each time the list content runs, so an empty list gives a single
    // placeholder item and nothing else.
    val invoiceListItem: LazyListScope.() -> Unit = {
        if (state.invoicesList.isEmpty()) {
            item {
                InvoicePlaceholder()
            }
        } else {
            // With key set to null, items are identified by position only.
            items(
                count = state.invoicesList.size,
                key = null
            ) { index ->
                val invoice = state.invoicesList[index]
                // The callback gets the position rather than the invoice id, so tapping the third
                // row calls onItemClicked(2).
                InvoiceRow(invoiceNumber = invoice.invoiceId, onClick = {
                    state.onItemClicked(index)
                })
            }
        }
    }

    Surface {
        // The list is centred horizontally, which is what keeps the placeholder in the middle of
        // the screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.padding_24)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = invoiceListItem
        )
    }
}
