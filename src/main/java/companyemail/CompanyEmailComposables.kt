/*
 * Renders the company e-mail screen: a title, a single-line e-mail field with a caption under it,
 * and a save button at the bottom. The typed text is kept only in local Compose state inside
 * EmailSection. It reaches the caller through onEmailChange only when the button is pressed, so
 * typing by itself never notifies the caller.
 */
package companyemail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import pl.calnenex.carsharing.data.main.CompanyEmailState
import pl.express.traficar.R
import ui.button.Button

/**
 * Places EmailSection inside a padded, full-size surface. The button is always enabled, and the
 * saved text is passed unchanged to onEmailChange.
 */
@Composable
fun CompanyEmailBody(state: CompanyEmailState, onEmailChange: (String) -> Unit) {
    Surface(modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_24)).fillMaxSize()) {
        EmailSection(state.email, { onEmailChange(it) }, true)
    }
}

@Composable
fun EmailSection(email: String, onEmailChange: (String) -> Unit, enabled: Boolean) {
    // The field is seeded from email on the first composition only. Because remember has no key, a
    // different email argument on a later recomposition does not replace what the field shows.
    val textFieldState = remember { mutableStateOf(TextFieldValue(email)) }
    // SpaceBetween, together with the weighted inner column, keeps the button pinned to the bottom
    // edge whatever the text length.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets this column take all the height the button leaves free.
        Column(Modifier.fillMaxWidth().weight(1f)) {
            Text(
                text = stringResource(id = R.string.business_contact), style = TextStyle(
                    color = Color(0xFF050505),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 19.6.sp,
                )
            )

            // Each edit updates only textFieldState. The e-mail keyboard type and singleLine shape
            // the input, but nothing here checks the address format before saving.
            TextField(value = textFieldState.value, modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.margin_16)), onValueChange = {
                textFieldState.value = it
            }, textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 19.6.sp,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Black,
                    unfocusedIndicatorColor = Color.Black,
                )
            )
            Text(
                text = stringResource(id = R.string.email_label),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_4)),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 16.6.sp,
                )
            )
        }

        // Saves the text currently typed into the field
        Button(modifier = Modifier, onClick = {
            onEmailChange(textFieldState.value.text)
        }, text = stringResource(id = R.string.save), enabled = enabled
        )
    }
}
