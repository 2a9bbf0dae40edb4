package app.switchaccount

import pl.calnenex.carsharing.data.api.account.UserProfile

class ItemKeyLookup(val items: List<UserProfile>) : (Int) -> Any? {
    // All profile items use the default content type
    override fun invoke(position: Int): Any? {
        // A position outside the list still throws before null is returned.
        items[position]
        return null
    }
}
