package createcompany

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import components.PrimaryButtonWrapContent
import pl.calnenex.carsharing.data.main.CreateCompanyFirstStepItem
import pl.express.traficar.R
import q0.h_2
import w1.r0_2
import y0.i4_2
import y0.m3_2
import y0.y3_2

/**
 * Draws the section title, the NIP input and the Next button. From state, only isButtonActive is
 * used, to set whether the button is active.
 */
@Composable
fun CreateCompanyFirstStepContent(state: CreateCompanyFirstStepItem, onNextHandler: (String) -> Unit) {
    m3_2.a(
        e_2.b(Modifier.padding(dimensionResource(R.dimen.margin_24))),
    ) {
        val isButtonActive = state.isButtonActive
        Text(
            text = stringResource(R.string.pv_company_data_section),
            style = TextStyle(color = r0_2.c, fontSize = 14.sp, fontWeight = FontWeight(600), lineHeight = 19.6.sp),
        )
        NextButtonSection(onNextHandler, isButtonActive)
    }
}

@Composable
fun NextButtonSection(onNextHandler: (String) -> Unit, isButtonActive: Boolean) {
    // The typed text lives only in this composable, not in the presenter state. It survives
    // recomposition, and Next reads it at click time.
    val nipState = remember { mutableStateOf(TextFieldValue()) }
    Column(
        modifier = e_2.b(Modifier),
        verticalArrangement = q0.a_2.f,
        horizontalAlignment = r1.a_2.a_3.i,
    ) {
        Column(
            modifier = h_2.a(e_2.c(Modifier)),
            verticalArrangement = q0.a_2.b,
            horizontalAlignment = r1.a_2.a_3.h,
        ) {
            // An edit that would exceed 10 characters is dropped whole rather than truncated.
            // Pasting 11 digits into an empty field leaves it empty. The number keyboard is only a
            // hint, so pasted text can still contain non-digits.
            i4_2.a(
                nipState.value,
                // NIP input is limited to 10 characters
                { if(it.text.length <= 10) nipState.value = it },
                e_2.c(Modifier).padding(top = dimensionResource(R.dimen.margin_16)),
                false,
                TextStyle(color = r0_2.c, fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.6.sp),
                null,
                KeyboardOptions(keyboardType = KeyboardType.Number),
                null,
                true,
                0,
                0,
                null,
                null,
                y3_2.b(r0_2.f, r0_2.c, r0_2.c, r0_2.c),
            )
            Text(
                text = stringResource(R.string.pv_nip_label),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_4)),
                style = TextStyle(color = r0_2.c, fontSize = 12.sp, fontWeight = FontWeight(500), lineHeight = 16.6.sp),
            )
        }
        PrimaryButtonWrapContent(
            modifier = Modifier,
            onClick = { onNextHandler(nipState.value.text) },
            text = stringResource(R.string.action_next),
            isActive = isButtonActive,
        )
    }
}
