/*
 * Adds no members to ScreenPresenter, parameterised with EndOutHotSpotView and Any.
 */
package rental.endouthotspot

import app.maintenance.ScreenPresenter

class EndOutHotSpotPresenter : ScreenPresenter<EndOutHotSpotView, Any>()
{
}
