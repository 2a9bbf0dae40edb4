/*
 * Observes the presenter's state as Compose state and renders the connect content inside
 * ThemedContent.
 */
package evtelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import pricing.PricingContainer.ThemedContent

@Composable
fun ConnectPrivateProfileFragment.ConnectScreen(
) {
    val state = presenter.stateLiveData.observeAsState()
    ThemedContent(ConnectContentLambda(state))
}
