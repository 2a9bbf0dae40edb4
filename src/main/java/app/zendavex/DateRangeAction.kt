/*
 * Screen action carrying a single enabled flag for the date range.
 */
package app.zendavex

class DateRangeAction(val enabled: Boolean) : ListEvent.ScreenAction()
