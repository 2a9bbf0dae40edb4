package app.zendavex

import pl.calnenex.carsharing.data.api.fault.Fault

/**
 * Row actions of the fault list, passed through the ListEvent callback.
 */
sealed class FaultEvent : ListEvent.ScreenAction() {

    class OpenFaultList(val title: String, val faults: List<Fault>) : FaultEvent()

    class Toggle(val selected: Boolean, val fault: Fault) : FaultEvent()

    class Action(val fault: Fault) : FaultEvent()

    class Report(val fault: Fault) : FaultEvent()

    class Support(val fault: Fault) : FaultEvent()
}
