/*
 * Draws the switch-account content from observed state and emits nothing while the state is null.
 * Each recomposition builds fresh kind-0 handlers bound to the fragment, covering profile taps,
 * closing, registration and disconnect requests.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.switchaccount.RegisterCallback
import pl.calnenex.carsharing.data.main.SwitchAccountState

class SwitchAccountScreen(val state: State<SwitchAccountState?>, val fragment: SwitchAccountFragment) {
    @Composable
    operator fun invoke() {
        val state = state.value
        if (state != null) {
            SwitchAccountContent(
                state,
                SwitchAccountHandler(fragment, 0),
                CloseCallback(fragment),
                RegisterCallback(fragment),
                SwitchAccountActionHandler(fragment, 0)
            )
        }
    }
}
