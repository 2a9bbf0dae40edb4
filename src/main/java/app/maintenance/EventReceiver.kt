/*
 * Lets a host activity accept UI events of type T, which fragments post to it.
 */
package app.maintenance

import app.events.UiEvent

interface EventReceiver<T : UiEvent> {
  fun onEvent(event: T)
}
