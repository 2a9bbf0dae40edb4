/*
 * Draws the account-switching panel as a full-width padded column. Which rows appear depends on
 * the flags and profile list of the state given to the constructor. With a private profile
 * connected, the header is followed by the full profile list, which gets the handler and
 * deleteCallback. Otherwise the panel shows only the selected profile, whose click does nothing. A
 * close button, an illustration of the missing private account and a registration entry follow it,
 * and the registration entry receives the mutableState function.
 */
package app.switchaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import pl.calnenex.carsharing.data.main.SwitchAccountState
import pl.express.traficar.R

internal class SwitchAccountContentLambda(
    private val state: SwitchAccountState,
    private val handler: SwitchAccountHandler,
    private val deleteCallback: DeleteProfileCallback,
    private val closeCallback: CloseCallback,
    private val mutableState: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_24)),
            horizontalAlignment = Alignment.Start,
        ) {
            // When visibility is false nothing is drawn, the header included, so only the empty
            // padded column stays.
            if (state.getVisibility()) {
                Text(
                    text = stringResource(R.string.profile_switch_account_type_header),
                    modifier = Modifier.padding(
                        bottom = dimensionResource(R.dimen.margin_24),
                    ),
                    style = TextStyle(
                        color = colorResource(R.color.neutral_09),
                        fontSize = with(LocalDensity.current) {
                            // toSp divides the dp value by the font scale, so the text keeps its
                            // physical size. For example, 14dp at font scale 1.5 gives about
                            // 9.33sp, which renders back at 14dp whatever the user's font setting.
                            dimensionResource(R.dimen.text_size_small).toSp()
                        },
                        fontWeight = FontWeight(700),
                        lineHeight = with(LocalDensity.current) {
                            // The line height goes through the same conversion, so it ignores the
                            // user's font scale just as the text size does.
                            dimensionResource(R.dimen.text_height_medium).toSp()
                        },
                    ),
                )

                // In this branch the profile list and its delete action appear only when a private
                // profile is connected.
                if (state.getPrivateProfileConnected()) {
                    SwitchAccountList(
                        state.getUserProfiles(),
                        handler,
                        deleteCallback,
                    )
                } else {
                    // The check prevents indexing an empty list. A non-empty list still needs
                    // getSelectedProfileIndex to lie within 0 until size, or the lookup throws.
                    if (state.getUserProfiles().isNotEmpty()) {
                        ProfileItem(
                            profile = state.getUserProfiles()[state.getSelectedProfileIndex()],
                            onClick = EmptyClickLambda,
                        )
                    }
                    // Equal margin_8 spacers separate the profile, the close button, the image and
                    // the registration entry.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_8)))
                    CloseButton(closeCallback)
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_8)))
                    // ContentScale.Fit scales the illustration to the full width while keeping its
                    // aspect ratio.
                    Image(
                        painter = painterResource(R.drawable.image_missing_private_account),
                        contentDescription = stringResource(R.string.proile_switch_account_missing_private_account_description),
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_8)))
                    RegisterAccountItem(mutableState)
                }
            }
        }
    }
}
