/*
 * Lists service kinds, including a DEFAULT entry, and exposes their entries through the companion
 * property all.
 */
package pl.calnenex.carsharing.data.common.pro

import kotlin.enums.EnumEntries

enum class SolveToServiceType {
    CLEANING, FUELING, RELOCATION, DEFAULT;

    companion object {
        val all: EnumEntries<SolveToServiceType>
            get() = entries
    }
}
