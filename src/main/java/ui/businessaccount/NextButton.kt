/*
 * Full-width promo panel on the primary color. An image, a title and a description are stacked and
 * centered above a white filled button, and the button calls onNextClicked when pressed. The outer
 * Column pads everything by margin_48 and centers it horizontally. The inner Column has weight 1f,
 * so it takes whatever height is left after the button and centers its content vertically, which
 * keeps the button at the bottom.
 */
package ui.businessaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ui.button.ButtonVariant
import ui.button.Button
import pl.express.traficar.R

@Composable
fun NextButton(
    onNextClicked: () -> Unit,
) {
    // The Surface paints the primary background across the full width. Its height comes from its
    // content and constraints.
    Surface(Modifier.fillMaxWidth(), color = colorResource(id = R.color.primary_modern)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_48)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Takes the space above the button
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_create_company_account),
                    modifier = Modifier.wrapContentSize(),
                    contentDescription = null
                )

                // The title sits margin_48 below the image, in 24sp medium-weight white text.
                Text(
                    text = stringResource(id = R.string.profile_switch_create_account_title),
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.margin_48)),
                    textAlign = TextAlign.Center,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(500),
                    color = colorResource(id = R.color.colorWhite),
                )

                // The description's lineHeight of 16.8sp is 1.4 times its 12sp font size. Its
                // bottom padding separates it from the button.
                Text(
                    text = stringResource(id = R.string.profile_switch_create_account_description),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.padding_24),
                            bottom = dimensionResource(id = R.dimen.padding_default),
                        ),
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp,
                    lineHeight = 16.8.sp,
                    fontWeight = FontWeight(500),
                    color = colorResource(id = R.color.colorWhite),
                )
            }

            // The button does no work of its own and passes each press straight to onNextClicked.
            // The FilledWhite variant stands out against the primary background.
            Button(
                modifier = Modifier,
                onClick = { onNextClicked() },
                text = stringResource(id = R.string.action_go_on),
                variant = ButtonVariant.FilledWhite,
            )
        }
    }
}
