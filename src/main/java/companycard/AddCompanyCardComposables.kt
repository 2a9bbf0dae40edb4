/*
 * Draws the add-company-card dialog in Compose: a header with an icon, title and description sits
 * above a row of skip and add buttons. CompanyCardDialogContent puts the header and ActionButtons
 * in one padded column and passes the two click callbacks straight through to the buttons. None of
 * these composables holds state, so the caller decides what each click does.
 */
package companycard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import pl.express.traficar.R
import ui.button.Button
import ui.button.ButtonVariant

@Composable
fun CompanyCardDialogContent(onSkipClicked: () -> Unit, onAddClicked: () -> Unit) {
    // Surface fills the whole dialog and paints a themed background behind the padded column.
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = dimensionResource(id = R.dimen.margin_24)),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight 1f gives the header all the height the buttons leave, which pins the button
            // row to the bottom.
            CompanyCardHeader(modifier = Modifier.weight(1f))

            ActionButtons(
                onSkipClicked = onSkipClicked,
                onAddClicked = onAddClicked
            )
        }
    }
}

@Composable
fun ActionButtons(onSkipClicked: () -> Unit, onAddClicked: () -> Unit) {
    // SpaceBetween puts skip at the start edge and add at the end edge.
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(onClick = onSkipClicked,text = stringResource(id = R.string.action_skip),variant = ButtonVariant.OutlinePrimary)
        // No variant is passed here, so add gets Button's default look, while skip is set to
        // OutlinePrimary.
        Button(onClick = onAddClicked,text = stringResource(id = R.string.add)
        )
    }
}

@Composable
fun CompanyCardHeader(modifier: Modifier) {
    // The caller's modifier comes first so that its weight stays on this column, and width and
    // height are added after it.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.wrapContentSize(),
            painter = painterResource(id = R.drawable.ic_company_card),
            contentDescription = stringResource(id = R.string.collective_invoice_icon),
        )

        // FontWeight(500) is medium weight, and the title uses the platform sans-serif family
        // instead of a theme font.
        Text(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.margin_48)
            ),
            text = stringResource(id = R.string.invoice_add_card_dialog_header),
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = FontFamily(android.graphics.Typeface.SANS_SERIF),
                fontWeight = FontWeight(500),

                color = colorResource(id = R.color.colorBlack),

            ), textAlign = TextAlign.Center
        )

        // The description's 16.8sp line height is 1.4 times its 12sp font size.
        Text(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.padding_24),
                bottom = dimensionResource(id = R.dimen.padding_default)
            ),
            text = stringResource(id = R.string.collective_invoice_description),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                color = colorResource(id = R.color.neutral_05),
                textAlign = TextAlign.Center,
                lineHeight = 16.8.sp
            ),
            textAlign = TextAlign.Center,
        )
    }
}
