/*
 * Renders one unselected profile row. Because remember is keyed on the handler and the profile,
 * the same ProfileCallback instance survives recompositions until either of them changes.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pl.calnenex.carsharing.data.api.account.UserProfile

class ProfileItemContent(val profile: UserProfile, val handler: SwitchAccountHandler) {
    @Composable
    operator fun invoke() {
        val onClick = remember(handler, profile) { ProfileCallback(handler, profile) }
        ProfileItem(profile, onClick)
    }
}
