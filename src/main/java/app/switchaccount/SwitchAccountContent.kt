/*
 * Composable entry for the switch account screen. It observes the presenter's LiveData state,
 * recomposing when that state changes, and renders SwitchAccountScreen inside the themed container
 * with the state and the fragment.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import pricing.PricingContainer

internal class SwitchAccountContent(private val fragment: SwitchAccountFragment) {
    @Composable
    operator fun invoke() {
        val state = fragment.presenter.state.observeAsState()
        PricingContainer.ThemedContent {
            SwitchAccountScreen(
                state = state,
                fragment = fragment,
            )()
        }
    }
}
