/*
 * Sealed root that makes every reservation event a UiEvent.
 */
package app.navigation

import app.events.UiEvent

sealed class ReservationEventBase : UiEvent
