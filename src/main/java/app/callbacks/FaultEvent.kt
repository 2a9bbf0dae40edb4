/*
 * A stateless UserEvent singleton; as a data object its toString is its name.
 */
package app.callbacks

data object FaultEvent : UserEvent()
