/*
 * Draws the first company-creation step in Compose: a bold heading, then a single-line numeric
 * text field with a caption below it, and a next button pushed to the bottom. The typed text lives
 * only inside NextButtonSection. The parent passes down just the button's enabled flag, and
 * pressing the button hands the current text, unchecked, to onNextHandler.
 */
package createcompany

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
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
import pl.calnenex.carsharing.data.main.CreateCompanyFirstStepItem
import pl.express.traficar.R
import ui.button.Button

/**
 * Only isButtonActive is read from state; the heading is fixed, and the entered value leaves
 * solely through onNextHandler.
 */
@Composable
fun CreateCompanyFirstStepContent(state: CreateCompanyFirstStepItem, onNextHandler: (String) -> Unit) {
    Column(
        Modifier.padding(dimensionResource(R.dimen.margin_24)).fillMaxSize(),
    ) {
        val isButtonActive = state.isButtonActive
        Text(
            text = stringResource(R.string.pv_company_data_section),
            style = TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight(600), lineHeight = 19.6.sp),
        )
        // Filling the remaining size lets the inner SpaceBetween column push the button to the
        // bottom edge.
        NextButtonSection(onNextHandler, isButtonActive)
    }
}

@Composable
fun NextButtonSection(onNextHandler: (String) -> Unit, isButtonActive: Boolean) {
    // remember keeps the typed text across recompositions but not across a configuration change,
    // since it is not saved state; it starts empty.
    val nipState = remember { mutableStateOf(TextFieldValue()) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An edit that would make the text longer than 10 characters is dropped whole: with 10
            // digits entered, typing or pasting more leaves the old value in place.
            OutlinedTextField(
                value = nipState.value,
                // NIP input is limited to 10 characters
                onValueChange = { if(it.text.length <= 10) nipState.value = it },
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.margin_16)),
                readOnly = false,
                textStyle = TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.6.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = Color.White,
                    textColor = Color.Black,
                    focusedBorderColor = Color.Black,
                    unfocusedBorderColor = Color.Black,
                ),
            )
            // The caption sits below the field with a small start padding instead of being the
            // field's own label.
            Text(
                text = stringResource(R.string.pv_nip_label),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_4)),
                style = TextStyle(color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight(500), lineHeight = 16.6.sp),
            )
        }
        // The click sends whatever is in the field, including an empty string; any empty check is
        // left to onNextHandler.
        Button(
            modifier = Modifier,
            onClick = { onNextHandler(nipState.value.text) },
            text = stringResource(R.string.action_next),
            enabled = isButtonActive,
        )
    }
}
