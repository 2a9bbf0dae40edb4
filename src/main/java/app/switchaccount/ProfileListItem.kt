/*
 * Chooses how each profile row is drawn: the selected profile gets a plain row, and every other
 * profile gets a swipeable row.
 */
package app.switchaccount

import androidx.compose.runtime.Composable
import pl.calnenex.carsharing.data.api.account.UserProfile

class ProfileListItem(
    val onSelect: SwitchAccountHandler,
    val handler: SwitchAccountActionHandler,
    val items: List<UserProfile>
) {
    @Composable
    operator fun invoke(position: Int) {
        val profile = items[position]
        if (profile.isSelected) {
            // EmptyCallback means tapping the current profile does nothing.
            ProfileItem(profile, EmptyCallback)
        } else {
            // SwipeItemContent fills the first slot and ProfileItemContent the last, and the three
            // middle slots are left null.
            SwipeableItemWithActions(
                { SwipeItemContent(handler, profile)() },
                null,
                null,
                null,
                { ProfileItemContent(profile, onSelect)() }
            )
        }
    }
}
