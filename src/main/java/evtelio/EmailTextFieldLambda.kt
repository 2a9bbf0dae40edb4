/*
 * Draws the e-mail field's decoration as a full-width box. The box holds an optional bold, small,
 * neutral-coloured placeholder and then the field's own text. Because Box stacks its children, the
 * typed text layer is drawn over the placeholder.
 */
package evtelio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import pl.calnenex.carsharing.data.main.ConnectPrivateProfileState
import pl.express.traficar.R

// Decoration box of the e-mail field: shows a placeholder while the entered e-mail is empty.
typealias EmailTextFieldLambda = @Composable (innerTextField: @Composable () -> Unit) -> Unit

fun EmailTextFieldLambda(state: ConnectPrivateProfileState): EmailTextFieldLambda = { innerTextField ->
    Box(modifier = Modifier.fillMaxWidth()) {
        if (state.email.isEmpty()) {
            Text(
                text = stringResource(id = R.string.connect_private_profile_text_field_placeholder),
                style = TextStyle(
                    fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.text_size_small).toSp() },
                    fontWeight = FontWeight(700),
                    color = colorResource(id = R.color.neutral_04),
                ),
            )
        }
        // Called in every case, including when the placeholder shows; without it the field would
        // show no editable text.
        innerTextField()
    }
}
