/*
 * Wraps a ClosingError so it can travel as a ListEvent.ScreenAction.
 */
package app.zendavex

import pl.calnenex.carsharing.data.common.ClosingError

class ClosingErrorAction(val error: ClosingError) : ListEvent.ScreenAction()
