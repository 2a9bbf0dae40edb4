package app.cards2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import pl.calnenex.carsharing.data.api.account.AccountContext
import pl.calnenex.carsharing.data.common.CardInfo
import pl.calnenex.carsharing.data.main.SwitchProfilePaymentState
import pl.express.traficar.R
import ui.button.Button
import ui.button.ButtonSize
import ui.button.ButtonVariant

// The views of the payment screen that PaymentSwitchContent picks by SwitchProfilePaymentState.screen.

/** The click on the add-payment row: goes on to scheduling or to adding a card. */
typealias ScheduleOrPaymentsClick = () -> Unit

/** The state's payment cards, under the name the payment screen uses. */
internal val SwitchProfilePaymentState.paymentMethods: List<CardInfo>
    get() = cardInfoList

/** The user's accounts (profiles), in name order. */
internal val SwitchProfilePaymentState.sortedReservations: List<AccountContext>
    get() = accountList.sortedBy { it.name }

/** Whether there are card rows above the add-card row. */
internal val SwitchProfilePaymentState.cardsListScreen: Boolean
    get() = cardInfoList.isNotEmpty()

/** One card row; tapping a card that is not the main card passes its id to [onSelect]. */
@Composable
internal fun CardItem(card: CardInfo, isMain: Boolean, onSelect: (id: Int?) -> Unit) {
    CardItem(
        item = card,
        isSelected = isMain,
        onCardItemClick = { _, _ -> CardSelectionAction(isMain, onSelect, card).invoke() }
    )
}

/**
 * The card list. With the profile container the user's accounts come first; without it the
 * buttons for another payment type and for going on follow the cards.
 */
@Composable
internal fun PaymentScreen(
    onCardItemClick: ((info: CardInfo, getCurrentSelectionState: Boolean) -> Unit)?,
    onOtherPaymentClick: (() -> Unit?)?,
    paymentMethods: List<CardInfo>,
    accounts: List<AccountContext>,
    showCloseBtn: Boolean,
    showProfileContainer: Boolean,
    onRepeatClick: (() -> Unit?)?,
) {
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.padding_24))
    ) {
        if (showCloseBtn) {
            IconButton(onClick = { backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                CloseButtonContent(showCloseBtn).invoke()
            }
        }
        if (showProfileContainer) {
            accounts.forEach { account ->
                Text(
                    text = account.name,
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.margin_4)),
                    style = paymentTextStyle()
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_24)))
        Text(text = stringResource(R.string.payment_method_title), style = paymentTextStyle())
        paymentMethods.forEach { card ->
            CardItem(
                item = card,
                isSelected = card.isMain,
                onCardItemClick = { info, selected -> onCardItemClick?.invoke(info, selected) }
            )
        }
        if (!showProfileContainer) {
            Button(
                onClick = { onOtherPaymentClick?.invoke() },
                text = stringResource(R.string.other_payment_type),
                size = ButtonSize.WIDE,
                variant = ButtonVariant.OutlinePrimary,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_large)),
            )
            Button(
                onClick = { onRepeatClick?.invoke() },
                text = stringResource(R.string.action_repeat),
                size = ButtonSize.WIDE,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_large)),
            )
        }
    }
}

/**
 * A failed payment: its message (or a general one) and a retry; with a retry URL, a button that
 * opens it to pay another way.
 */
@Composable
internal fun ClientErrorScreen(message: String?, retryClick: () -> Unit, retryPaymentUrl: String?) {
    val uriHandler = LocalUriHandler.current
    ErrorWithRetry(message, retryClick) {
        if (retryPaymentUrl != null) {
            Button(
                onClick = { uriHandler.openUri(retryPaymentUrl) },
                text = stringResource(R.string.other_payment_type),
                size = ButtonSize.WIDE,
                variant = ButtonVariant.OutlinePrimary,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_large)),
            )
        }
    }
}

/** A ride that could not be scheduled: its message (or a general one) and a retry. */
@Composable
internal fun SchedulingRideErrorsScreen(data: String?, retryClick: () -> Unit) {
    ErrorWithRetry(data, retryClick) {}
}

/** The add-card row, under a divider when there are card rows above it. */
@Composable
internal fun NewPaymentCardScreen(onAddPaymentMethodItemClicked: () -> Unit, cardsListScreen: Boolean) {
    Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_24))) {
        if (cardsListScreen) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.divider_large))
                    .background(color = colorResource(R.color.colorDivider))
            )
        }
        AddPaymentButton(onAddPaymentMethodItemClicked)
    }
}

/** The profile container under every view: the user's own profile, when it is shown. */
@Composable
internal fun HomeActiveReservationLayout(showProfileContainer: Boolean, state: SwitchProfilePaymentState) {
    if (showProfileContainer) {
        Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_24))) {
            ProfileNameHeader(state.userName)
        }
    }
}

@Composable
private fun ErrorWithRetry(message: String?, retryClick: () -> Unit, extraButtons: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_24))
    ) {
        Text(text = message ?: stringResource(R.string.unknown_error), style = paymentTextStyle())
        extraButtons()
        Button(
            onClick = retryClick,
            text = stringResource(R.string.action_repeat),
            size = ButtonSize.WIDE,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_large)),
        )
    }
}

@Composable
private fun paymentTextStyle() = TextStyle(
    color = colorResource(id = R.color.neutral_09),
    fontSize = 14.sp,
    fontWeight = FontWeight(600),
    lineHeight = 20.sp
)

/** The card row at [cardIndex] of [cardInfoList]; tapping a card that is not main passes its id on. */
@Composable
internal fun CardItemsItem(cardInfoList: List<CardInfo>, viewModel: ((id: Int?) -> Unit)?, cardIndex: Int) {
    CardItemsItem(cardInfoList) { id -> viewModel?.invoke(id) }.invoke(cardIndex)
}

/**
 * The section under the card rows, whose add row runs [listener]. It looks the same for every
 * [cardIndex].
 */
@Composable
internal fun CardListSection(state: SwitchProfilePaymentState, listener: ScheduleOrPaymentsClick?, cardIndex: Int) {
    CardListSection(state) { listener?.invoke() }.invoke()
}
