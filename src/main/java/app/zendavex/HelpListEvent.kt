package app.zendavex

import pl.calnenex.carsharing.data.api.customerService.HelpOption

/**
 * Row actions of the customer-service help list, passed through the ListEvent callback.
 */
sealed class HelpListEvent : ListEvent.ScreenAction() {

    class OpenHelpList(val title: String, val helpOptions: List<HelpOption>) : HelpListEvent()

    class ShowHelpDialog(val helpOption: HelpOption) : HelpListEvent()

    class OpenHelpOption(val helpOption: HelpOption) : HelpListEvent()

    object OpenLostItems : HelpListEvent()
}
