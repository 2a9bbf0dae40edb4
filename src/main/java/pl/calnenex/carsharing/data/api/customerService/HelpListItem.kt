/*
 * A help list entry is either a wrapped HelpOption or the single lost-items entry, which carries
 * no data.
 */
package pl.calnenex.carsharing.data.api.customerService

sealed class HelpListItem {
    data class HelpOptionItem(val helpOption: HelpOption) : HelpListItem()
    data object LostItemsItem : HelpListItem()
}
