/*
 * Draws the account deletion screen from the StateDeleteAccount it receives: a centered column
 * holding an icon, a fixed title, a description and a row of two buttons. The composable keeps no
 * state of its own, so what it shows changes only when it is recomposed with a different state.
 * User actions leave by two routes: the back button calls the optional onBack callback and the
 * outlined button calls state.onMainButtonClick.
 */
package account.delete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ui.button.Button
import ui.button.ButtonVariant
import java.time.format.DateTimeFormatter
import pl.calnenex.carsharing.data.common.radar.StateDeleteAccount
import pl.express.traficar.R

/**
 * Shows the delete prompt, or the restore prompt while deactivation is in progress. Both the
 * description and the action button label switch on state.isDeactivationInProgress, so the two
 * checks must stay in step.
 */
@Composable
fun DeleteAccountScreen(
    state: StateDeleteAccount,
    onBack: DeleteProfileCallback?
) {
    // Surface supplies the Material background and content color behind the whole column.
    Surface {
        // fillMaxSize together with Arrangement.Center centers the group vertically on the screen,
        // and the padding_24 dimension keeps it away from the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.padding_24)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The delete-account menu string serves as the icon's content description, so screen
            // readers hear the same words as the main button's delete label.
            Icon(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = dimensionResource(R.dimen.margin_48)),
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = stringResource(R.string.menu_delete_account),
                tint = colorResource(R.color.colorPrimary)
            )
            // The title string does not depend on state, so it reads the same in both variants of
            // the screen.
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.padding_large))
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.delete_account_title),
                style = TextStyle(
                    color = colorResource(R.color.colorBlack),
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.barlow_semicondensed_semibold, weight = FontWeight.W600)),
                    fontSize = 22.sp,
                    lineHeight = 25.3.sp
                )
            )
            // TextAlign.Center centers the wrapped lines themselves, while the align modifier only
            // centers the text box inside the column.
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.padding_xxxlarge))
                    .align(Alignment.CenterHorizontally),
                text = if (!state.isDeactivationInProgress) {
                    stringResource(R.string.delete_account_description)
                } else {
                    // The in-progress string takes one format argument: the deactivation date
                    // written as two-digit day, two-digit month and four-digit year, joined by
                    // dots. A null deactivationDate passes an empty argument instead of failing,
                    // so the sentence still shows, only without a date.
                    stringResource(
                        R.string.delete_account_description_inprogress,
                        state.deactivationDate
                            ?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) ?: ""
                    )
                },
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF050505),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 20.sp,
                )
            )
            // The row fills the width and centers its children, so the two buttons sit side by
            // side in the middle with no spacing set between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .wrapContentHeight(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onBack is nullable: when it is null the back button is still shown, and clicking
                // it does nothing.
                Button(
                    onClick = { onBack?.invoke() },
                    text = stringResource(R.string.action_back)
                )
                // The same state.onMainButtonClick() runs whether the label reads delete or restore.
                // Only the label changes here.
                Button(
                    onClick = { state.onMainButtonClick() },
                    text = if (!state.isDeactivationInProgress) {
                        // The same string also serves as the icon's content description above.
                        stringResource(R.string.menu_delete_account)
                    } else {
                        stringResource(R.string.delete_account_restore_button)
                    },
                    variant = ButtonVariant.OutlinePrimary
                )
            }
        }
    }
}
