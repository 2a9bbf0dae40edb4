/*
 * Treats two language items as the same entry when their short codes are equal.
 */
package account2

import pl.calnenex.carsharing.data.common.LanguageItem

object LanguageShortComparator : (LanguageItem, LanguageItem) -> Boolean {
    override fun invoke(o: LanguageItem, n: LanguageItem) =
        o.languageShort == n.languageShort
}
