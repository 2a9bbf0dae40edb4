/*
 * Lays out a full-screen Compose form: a single-line input underlined by a divider with a label
 * below it, then a rounded warning box with an icon, and a button pinned to the bottom. The
 * input's text lives in local state that the field reads and TextChangeLambda receives, while the
 * passed-in state reaches only the field's decoration.
 */
package evtelio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import pl.calnenex.carsharing.data.main.ConnectPrivateProfileState
import pl.express.traficar.R

/**
 * The connect-private-profile form: the e-mail field with its divider and label, the warning box
 * and the next button. The typed text is kept across recompositions and each change also goes to
 * [onTextChange]; the button runs [onNext].
 */
@Composable
fun ConnectPrivateProfileScreen(
    state: ConnectPrivateProfileState,
    onTextChange: ((String) -> Unit)?,
    onNext: (() -> Unit)?,
) {
    // Starts empty rather than from state; remember keeps it across recompositions but not across
    // a configuration change, and the field shows only what TextChangeLambda writes back here.
    val text = remember { mutableStateOf("") }
    Surface {
        // The outer padding frames every part of the form, including the bottom button.
        Column(modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.padding_24))) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.padding_small))) {
                // A null onTextChange becomes a no-op, so TextChangeLambda always gets a function.
                // Dp.toSp divides by the font scale, so the text keeps the dimension's dp size
                // whatever the user's font scale.
                BasicTextField(
                    value = text.value,
                    onValueChange = TextChangeLambda(onTextChange ?: {}, text),
                    modifier = Modifier.fillMaxWidth().padding(bottom = dimensionResource(R.dimen.margin_10)),
                    textStyle = TextStyle(
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.text_size_small).toSp() },
                        fontWeight = FontWeight(700),
                        color = colorResource(R.color.neutral_09),
                    ),
                    singleLine = true,
                    decorationBox = EmailTextFieldLambda(state),
                )
                // Drawn as the field's underline, in the same colour as the typed text.
                Divider(
                    color = colorResource(R.color.neutral_09),
                    thickness = dimensionResource(R.dimen.divider_small),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_2)))
                // The label sits under the underline, not inside the field.
                Text(
                    text = stringResource(R.string.connect_private_profile_text_field_label),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_smaller)),
                    color = colorResource(R.color.neutral_09),
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_22)))
            // Background comes before padding in the modifier chain, so the rounded fill also
            // covers the padded area around the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.neutral_02),
                        RoundedCornerShape(dimensionResource(R.dimen.connect_private_profile_corner_radius)),
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_medium),
                        vertical = dimensionResource(R.dimen.padding_large),
                    ),
            ) {
                // Centring keeps the icon level with the text when the text wraps onto several
                // lines.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_12)),
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_premium_car_warning),
                        contentDescription = stringResource(R.string.premium_car_warning_content_description),
                    )
                    Text(
                        text = stringResource(R.string.connect_private_profile_warning_description),
                        color = colorResource(R.color.neutral_08),
                    )
                }
            }
            // Takes all the height left in the column, which pushes the button to the bottom of
            // the screen.
            Spacer(modifier = Modifier.weight(1f))
            // With a null onNext the button still shows as enabled, but a tap does nothing.
            Button(onClick = { onNext?.invoke() }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.action_next))
            }
        }
    }
}
