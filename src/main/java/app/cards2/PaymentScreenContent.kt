/*
 * Draws the payment-switch screen as a Box holding a lazy list of cards. When enabled is false, it
 * also shows a close button in the top corner and a column of action buttons at the bottom. Each
 * button's click handler is a small callback object kept with remember.
 */
package app.cards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import app.errormap.DrivingErrorOrScheduleLambda
import app.errormap.RelocationErrorOrRetryLambda
import evtelio.ConnectActionLambda
import pl.calnenex.carsharing.data.main.SwitchProfilePaymentState
import pl.express.traficar.R
import ui.button.Button
import ui.button.ButtonSize
import ui.button.ButtonVariant
import app.callbacks.OptionalActionRunner

@Composable
internal fun PaymentScreenContent(
    enabled: Boolean,
    viewModel: ConnectActionLambda,
    cardIndex: Int,
    showClose: Boolean,
    state: SwitchProfilePaymentState,
    listener: ((id: Int?) -> Unit)?,
    scheduleListener: ScheduleOrPaymentsClick?,
    retryPaymentUrl: String?,
    relocationRetry: RelocationErrorOrRetryLambda,
    drivingSchedule: DrivingErrorOrScheduleLambda,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.padding_24)),
    ) {
        // This close button appears only when enabled is false. The zIndex of 1 keeps it drawn
        // above the LazyColumn that comes later in the same Box, which would otherwise cover it.
        if (!enabled) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(dimensionResource(R.dimen.padding_default))
                    .zIndex(1f),
                onClick = remember(viewModel) {
                    CardScreenRunnable(
                        viewModel,
                        0
                    )
                }
            ) {
                CloseButtonContent(showClose)
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.padding_24)),
        ) {
            // The column is filled by calling PaymentCardsColumn directly on this LazyListScope.
            // Note the renaming: listener goes in as its viewModel, the per-card click, and
            // scheduleListener goes in as its listener.
            PaymentCardsColumn(
                state = state,
                enabled = enabled,
                viewModel = listener,
                cardIndex = cardIndex,
                listener = scheduleListener
            ).invoke(this)
        }

        if (!enabled) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = dimensionResource(R.dimen.padding_24)),
            ) {
                // The "other payment type" button is shown only when a retry URL was given. The
                // URL itself is not passed on; only relocationRetry is wrapped, with kind 1.
                if (retryPaymentUrl != null) {
                    Button(
                        onClick = remember(relocationRetry) {
                            OptionalActionRunner(
                                relocationRetry,
                                1
                            )
                        },
                        text = stringResource(R.string.other_payment_type),
                        size = ButtonSize.WIDE,
                        variant = ButtonVariant.OutlinePrimary,
                    )
                }

                Button(
                    onClick = remember(drivingSchedule) {
                        // PaymentActionCallback with kind 0 casts its target to
                        // DrivingErrorOrScheduleLambda and invokes it, so the repeat button runs
                        // drivingSchedule.
                        PaymentActionCallback(
                            drivingSchedule,
                            0
                        )
                    },
                    text = stringResource(R.string.action_repeat),
                    size = ButtonSize.WIDE,
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.padding_large)
                    ),
                )
            }
        }
    }
}
