/*
 * Lists three kinds of additional service and exposes their entries through the companion property
 * all.
 */
package pl.calnenex.carsharing.data.common.pro

import kotlin.enums.EnumEntries

enum class SolveToAdditionalServiceType {
    WASHING,
    BODY_WORK,
    ISSUE;

    companion object {
        val all: EnumEntries<SolveToAdditionalServiceType>
            get() = entries
    }
}
