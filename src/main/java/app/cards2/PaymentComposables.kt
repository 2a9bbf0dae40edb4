/*
 * Compose UI for picking a payment method. PaymentSwitchContent wraps PaymentScreenContent in a
 * Surface, and that function chooses one sub-screen from state.screen and always places the
 * active-reservation layout below it. CardItem, ProfileNameHeader and AddPaymentButton are
 * standalone rows built from shared dimension and color resources. These rows keep no state:
 * selection and clicks go back through the callbacks passed in, so the caller owns the selected
 * card and the current screen value.
 */
package app.cards2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.calnenex.carsharing.data.api.registration.CardType
import pl.calnenex.carsharing.data.common.CardInfo
import pl.calnenex.carsharing.data.main.Screen
import pl.calnenex.carsharing.data.main.SwitchProfilePaymentState
import pl.express.traficar.R

import androidx.compose.ui.graphics.Color

/**
 * Public entry point. It adds an outer Surface and forwards all nine arguments unchanged to
 * PaymentScreenContent.
 */
@Composable
fun PaymentSwitchContent(
    state: SwitchProfilePaymentState,
    showProfileContainer: Boolean,
    showCloseBtn: Boolean,
    retryPaymentUrl: String?,
    onAddPaymentMethodItemClicked: () -> Unit,
    connectWithEmailClick: ((info: CardInfo, getCurrentSelectionState: Boolean) -> Unit)?,
    relocationErrorOrRetryCharge: (() -> Unit?)?,
    onDrivingButtonClicked: (() -> Unit?)?,
    scheduleRideErrorsClicked: (() -> Unit?)?,
) {
    Surface {
        // Arguments are positional, and the two signatures list them in different orders. A new
        // parameter has to be placed to match PaymentScreenContent's order, not this function's.
        PaymentScreenContent(
            connectWithEmailClick,
            relocationErrorOrRetryCharge,
            retryPaymentUrl,
            onDrivingButtonClicked,
            scheduleRideErrorsClicked,
            onAddPaymentMethodItemClicked,
            state,
            showProfileContainer,
            showCloseBtn,
        )
    }
}

/**
 * Places the chosen sub-screen on top and the reservation layout underneath in one full-size
 * Column, with no scrolling at this level.
 */
@Composable
private fun PaymentScreenContent(
    connectWithEmailClick: ((info: CardInfo, getCurrentSelectionState: Boolean) -> Unit)?,
    relocationErrorOrRetryCharge: (() -> Unit?)?,
    retryPaymentUrl: String?,
    onDrivingButtonClicked: (() -> Unit?)?,
    scheduleRideErrorsClicked: (() -> Unit?)?,
    onAddPaymentMethodItemClicked: () -> Unit,
    state: SwitchProfilePaymentState,
    showProfileContainer: Boolean,
    showCloseBtn: Boolean,
) {

    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
        ) {

            // Only four Screen values draw anything. Any other value leaves the top empty, but the
            // reservation layout below is still rendered.
            when (state.screen) {

                // The payment list gets both relocationErrorOrRetryCharge and
                // onDrivingButtonClicked as passed. It takes showCloseBtn before
                // showProfileContainer, which is the reverse of this function's own order.
                Screen.PAYMENTS -> PaymentScreen(
                    connectWithEmailClick,
                    relocationErrorOrRetryCharge,
                    state.paymentMethods,
                    state.sortedReservations,
                    showCloseBtn,
                    showProfileContainer,
                    onDrivingButtonClicked,
                )

                // Retry here goes through onDrivingButtonClicked, not
                // relocationErrorOrRetryCharge. The wrapping lambda makes the callback non-null,
                // so a null onDrivingButtonClicked gives a retry that does nothing.
                Screen.PAYMENT_ERROR -> ClientErrorScreen(
                    message = state.message,
                    retryClick = { onDrivingButtonClicked?.invoke() },
                    retryPaymentUrl = retryPaymentUrl,
                )

                // The same pattern as above: a null scheduleRideErrorsClicked leaves the retry
                // action as a no-op.
                Screen.SCHEDULE_RIDE_ERROR -> SchedulingRideErrorsScreen(
                    data = state.data,
                    retryClick = { scheduleRideErrorsClicked?.invoke() },
                )

                Screen.NEW_PAYMENT_CARD -> NewPaymentCardScreen(
                    onAddPaymentMethodItemClicked,
                    state.cardsListScreen
                )

                else -> Unit // Nothing to do here.
            }

            // Placed after the when, so it is rendered for every screen value. It takes the whole
            // state rather than a single field.
            HomeActiveReservationLayout(
                showProfileContainer,
                state
            )
        }
    }
}

/**
 * Stateless card row: isSelected comes from the caller, and a tap reports the card with the
 * opposite of the current selection. For example, tapping a selected card sends (item, false) and
 * tapping an unselected one sends (item, true). The radio button changes only once the caller
 * passes a new isSelected.
 */
@Composable
fun CardItem(
    item: CardInfo,
    isSelected: Boolean,
    onCardItemClick: (info: CardInfo, getCurrentSelectionState: Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .selectable(selected = isSelected, onClick = { onCardItemClick(item, !isSelected) })
            .padding(dimensionResource(id = R.dimen.margin_4)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        with(item) {

            Image(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.profile_item_height))
                    .aspectRatio(1f)
                    .padding(vertical = dimensionResource(id = R.dimen.margin_14)),
                painter = painterResource(
                    id = when (type) {
                        // MASTERCARD and MAESTRO share one icon, VISA has its own, and any other
                        // CardType value falls back to the generic card drawable.
                        CardType.MASTERCARD, CardType.MAESTRO -> R.drawable.ic_mastercard
                        CardType.VISA -> R.drawable.ic_visa
                        else -> R.drawable.ic_payment_card
                    }
                ),
                contentDescription = stringResource(id = R.string.cards)
            )

            // weight(1f) gives this text column all the width left between the fixed-size icon and
            // the radio button, which pushes the button to the row's end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = dimensionResource(id = R.dimen.margin_16))
            ) {
                // The card_name format string receives two arguments, the name and the number
                // suffix, both converted with toString().
                Text(
                    text = stringResource(
                        id = R.string.card_name,
                        cardName.toString(),
                        suffixNumber.toString()
                    ),
                    style = TextStyle(
                        color = colorResource(id = R.color.neutral_09),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        lineHeight = 20.sp
                    )
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_4)))
                // A null expiration date is passed to the format string as an empty value, so the
                // label's fixed text still appears without a date.
                Text(
                    text = stringResource(
                        id = R.string.card_expiry_date,
                        expirationDate ?: ""
                    ),
                    style = TextStyle(
                        color = colorResource(id = R.color.neutral_07),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 17.sp
                    )
                )
            }

            // The selected color comes from resources, while the unselected color is the fixed
            // Compose Color.Gray.
            RadioButton(
                selected = isSelected,
                onClick = { onCardItemClick(item, !isSelected) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(id = R.color.colorPrimary),
                    unselectedColor = Color.Gray
                )
            )
        }
    }
}

/**
 * Fixed-height header showing the given name above a type label. The label and the icon's content
 * description always use the private-profile string, whatever profileName is passed.
 */
@Composable
fun ProfileNameHeader(profileName: String) {
    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.profile_item_height))
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_4)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_profile_account),
            contentDescription = stringResource(id = R.string.proile_type_name_private)
        )

        // weight(1f) fills the rest of the row after the icon. The 16.dp start padding is a
        // literal here, where CardItem uses the margin_16 resource.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 16.dp),
        ) {
            Text(
                text = profileName,
                style = TextStyle(
                    color = colorResource(id = R.color.neutral_09),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 18.sp
                )
            )

            Text(
                text = stringResource(id = R.string.proile_type_name_private),
                style = TextStyle(
                    color = colorResource(id = R.color.neutral_09),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 16.sp
                )
            )
        }
    }
}

/**
 * The whole row is clickable, and clickable comes before padding, so taps on the padded edge also
 * call onClick. It shares the profile_item_height used by ProfileNameHeader.
 */
@Composable
fun AddPaymentButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.profile_item_height))
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(dimensionResource(id = R.dimen.margin_4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Separate start and end padding from two resources set the icon's inset from the edge and
        // the gap before the label text.
        Icon(
            painter = painterResource(id = R.drawable.ic_add_black),
            contentDescription = stringResource(id = R.string.add),
            tint = colorResource(id = R.color.colorBlack),
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_large),
                end = dimensionResource(id = R.dimen.padding_xxlarge)
            ),
        )

        Text(
            text = stringResource(id = R.string.add_payment_method),
            style = TextStyle(
                color = colorResource(id = R.color.neutral_09),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 20.sp
            )
        )
    }
}
