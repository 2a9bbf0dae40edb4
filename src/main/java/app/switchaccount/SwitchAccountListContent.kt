/*
 * Composable wrapper that passes the profile list, together with its select and delete handlers,
 * to ProfileList.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import pl.calnenex.carsharing.data.api.account.UserProfile

class SwitchAccountListContent(
    val onSelect: SwitchAccountHandler,
    val handler: SwitchAccountActionHandler,
    val items: List<UserProfile>
) {
    @Composable
    operator fun invoke() {
        ProfileList(items, onSelect, handler)
    }
}
