/*
 * Fills a lazy list with one row per profile: ProfileListItem draws each position, and
 * ItemKeyLookup supplies the content type for that position.
 */
package app.switchaccount

import androidx.compose.foundation.lazy.LazyListScope
import pl.calnenex.carsharing.data.api.account.UserProfile

class ProfileListBuilder(
    val onSelect: SwitchAccountHandler,
    val handler: SwitchAccountActionHandler,
    val items: List<UserProfile>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val data = ItemKeyLookup(items)
        val content = ProfileListItem(onSelect, handler, items)
        // The key argument is null, so rows are keyed by their index and a reordered list does not
        // keep per-row state attached to the same profile.
        lazyListScope.items(items.size, null, data) { position ->
            content(position)
        }
    }
}
