/*
 * Lowercases both values with the default locale, leaving nulls as they are, and passes them
 * swapped to the wrapped comparator.
 */
package app.offers

import java.util.Locale

/**
 * Compares lower-cased values in descending order.
 */
class LowerCaseComparator(val comparator: Comparator<in String?>) : Comparator<String?> {
    override fun compare(first: String?, second: String?): Int {
        val secondLower = second?.lowercase(Locale.getDefault())
        val firstLower = first?.lowercase(Locale.getDefault())
        // Swapping reverses the wrapped order, so a nullsFirst comparator puts nulls last.
        return comparator.compare(secondLower, firstLower)
    }
}
