package app.zendavex

import pl.calnenex.carsharing.data.common.QuaroFen

/**
 * Wraps a QuaroFen so it can be delivered through ListEvent callbacks.
 */
class QuaroFenAction(val error: QuaroFen) : ListEvent.ScreenAction()
