/*
 * Screen action carrying the summary fault chosen from a list.
 */
package app.zendavex

import pl.calnenex.carsharing.data.api.fault.SummaryFault

class FaultSelected(val fault: SummaryFault) : ListEvent.ScreenAction()
